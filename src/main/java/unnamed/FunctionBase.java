/*
 * A script function value whose name doubles as its text; subclasses supply call and copy.
 */
package unnamed;

import java.util.List;

/** A named function of the script runtime. */
public abstract class FunctionBase extends ExpressionValue {
    public final String name;

    public FunctionBase(String name) {
        super(name);
        this.name = name;
    }

    public abstract ExpressionValue call(EvalScope scope, List arguments);

    @Override
    public abstract ExpressionValue copy();
}
