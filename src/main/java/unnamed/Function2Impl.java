/*
 * Wraps a single value as a two-argument Kotlin function object. Its equality, hash and string
 * form come from that value plus the fixed arity and hidden fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public final class Function2Impl implements FunctionBase, Serializable {
    public final int arity;
    public final Object value;
    public final boolean hidden;

    /**
     * Every instance built here has hidden set to false and arity set to 2, so two instances
     * differ only by value.
     */
    public Function2Impl(Object value) {
        this.value = value;
        this.hidden = false;
        this.arity = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Function2Impl)) {
            return false;
        }
        Function2Impl function2Impl = (Function2Impl) obj;
        // Values are compared through ObjectEquality.areEqual, not by reference.
        return this.hidden == function2Impl.hidden
                && this.arity == function2Impl.arity
                && ObjectEquality.areEqual(this.value, function2Impl.value)
                && AtomicReference.class.equals(AtomicReference.class);
    }

    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // Folds in the value's hash (0 for null), the hidden flag as 1231 or 1237, and the arity,
        // using a multiply-by-31 chain. It reads the same fields as equals, so equal instances
        // hash alike.
        return (((((((AtomicReference.class.hashCode() + ((value != null ? value.hashCode() : 0) * 31)) * 31)
                + 113762) * 31)
                - 869290769)
                * 31
                + (this.hidden ? 1231 : 1237))
                * 31
                + 2)
                * 31
                + this.arity;
    }

    @Override
    public final String toString() {
        // The text comes from Kotlin's lambda rendering, not from value.
        return Reflection.renderLambdaToString(this);
    }
}
