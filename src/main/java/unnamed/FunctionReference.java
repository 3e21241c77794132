/*
 * Kotlin function reference bound to a CancelHandler: invoking it passes the cause to that
 * handler's invoke and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound reference to CancelHandler.invoke(Throwable). */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * Throws ClassCastException if the bound receiver is not a CancelHandler or the cause is not a
     * Throwable; a null cause passes through.
     */
    @Override
    public Object invoke(Object cause) {
        ((CancelHandler) getBoundReceiver()).invoke((Throwable) cause);
        return Unit.INSTANCE;
    }
}
