/*
 * A function defined in the interpreted language, holding parameter names, a list of body
 * expressions and the scope it was defined in. Each call makes a child of that defining scope and
 * binds each parameter to an argument evaluated in the caller's scope. It then evaluates the body
 * in order until a ReturnValue appears. copy builds an instance with fresh lists that share the
 * same elements and scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserFunction extends FunctionBase {

    public final ArrayList parameterNames;
    public final ArrayList body;
    public final EvalScope scope;

    public UserFunction(String name, ArrayList parameters, List expressions, EvalScope scope) {
        super(name);
        this.parameterNames = new ArrayList();
        this.scope = scope;
        if (!parameters.isEmpty()) {
            Iterator iterator = parameters.iterator();
            int index = 0;
            int length = parameters.size();
            while (index < length) {
                // Each parameter expression is reduced to its string form to serve as a variable
                // name.
                this.parameterNames.add(((ExpressionValue) iterator.next()).asString());
                ++index;
            }
        }
        this.body = new ArrayList<ExpressionValue>(expressions);
    }

    @Override
    public ExpressionValue call(EvalScope callerScope, List callParams) {
        // Get Scope
        EvalScope evalScope = this.scope.createChild();
        ExpressionInterpreter expressionInterpreter = (ExpressionInterpreter) evalScope.interpreter;

        // Define function arguments in scope
        for (int i = 0; i < this.parameterNames.size(); i++) {
            if (i < callParams.size()) {
                String identifier = (String) this.parameterNames.get(i);
                ExpressionValue param = (ExpressionValue) callParams.get(i);
                // Arguments are evaluated in the caller's scope, not the function's, so names
                // inside them resolve where the call was written.
                ExpressionValue value = ((ExpressionInterpreter) callerScope.interpreter).evaluate(callerScope, param);
                evalScope.assign(identifier, value);
            } else {
                // Missing arguments become UNDEFINED, and arguments beyond the parameter count are
                // never evaluated: f(a, b) called with one argument leaves b as UNDEFINED.
                evalScope.assign((String) this.parameterNames.get(i), ExpressionValue.UNDEFINED);
            }
        }

        // Evaluate function
        ExpressionValue result = ExpressionValue.UNDEFINED;
        Iterator<?> iterator = this.body.iterator();
        while (iterator.hasNext()) {
            ExpressionValue expression = (ExpressionValue) iterator.next();
            result = expressionInterpreter.evaluate(evalScope, expression);

            if (result instanceof ProxyValue) {
                // A ProxyValue result is evaluated once more before the return check.
                result = expressionInterpreter.evaluate(evalScope, result);
            }

            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        // Running off the end returns UNDEFINED, even when the last expression produced a value.
        return ExpressionValue.UNDEFINED;
    }

    @Override
    public ExpressionValue copy() {
        return new UserFunction(this);
    }

    public UserFunction(UserFunction original) {
        super(original.name);
        this.parameterNames = new ArrayList(original.parameterNames.size());
        this.parameterNames.addAll(original.parameterNames);
        this.body = new ArrayList(original.body.size());
        this.body.addAll(original.body);
        // The defining scope is shared with the original, not copied.
        this.scope = original.scope;
    }
}
