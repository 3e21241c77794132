/*
 * Basic script value holding its text; UNDEFINED is the shared result of a lookup that finds
 * nothing.
 */
package unnamed;

/** A value of the script runtime. */
public class ExpressionValue {
    public static final ExpressionValue UNDEFINED = new ExpressionValue("undefined");
    public final String text;

    public ExpressionValue(String text) {
        this.text = text;
    }

    public String asString() {
        return text;
    }

    public ExpressionValue copy() {
        // Returns itself because text is final; FunctionBase subclasses must supply their own
        // copy.
        return this;
    }
}
