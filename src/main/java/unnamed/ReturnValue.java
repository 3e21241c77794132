/*
 * Wraps the value a return statement yields, passing the label "return" to ExpressionValue's
 * constructor.
 */
package unnamed;

/** A return statement's result. */
public final class ReturnValue extends ExpressionValue {
    public final ExpressionValue value;

    public ReturnValue(ExpressionValue value) {
        super("return");
        this.value = value;
    }
}
