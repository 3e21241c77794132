/*
 * A chain of variable scopes for the script runtime: assign writes only into this scope, while
 * lookup walks outward through the parents.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Variables of the script runtime, looked up through the parent scopes. */
public final class EvalScope {
    public final EvalScope parent;
    public final Object interpreter;
    public final Map values = new HashMap();

    public EvalScope(EvalScope parent, Object interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public EvalScope createChild() {
        // The child shares this scope's interpreter and starts with no bindings of its own.
        return new EvalScope(this, interpreter);
    }

    public void assign(String name, ExpressionValue value) {
        values.put(name, value);
    }

    /**
     * The nearest scope wins, so a child's binding shadows its parent's; a name found in no scope
     * gives UNDEFINED rather than null.
     */
    public ExpressionValue lookup(String name) {
        for (EvalScope s = this; s != null; s = s.parent) {
            if (s.values.containsKey(name)) return (ExpressionValue) s.values.get(name);
        }
        return ExpressionValue.UNDEFINED;
    }
}
