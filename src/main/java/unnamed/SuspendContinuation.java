/*
 * Continuation for a suspend call on ContinuationOwner. When resumed, it stores the result and
 * sets the sign bit of label while keeping its lower bits. It then calls owner.execute again with
 * itself as the continuation.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public Object state;
  public int label;
  public final ContinuationOwner owner;
  public Object spilledObject;
  public Serializable spilledSerializable;
  public SuspendedItem item;
  public SuspendedRef firstRef;
  public SuspendedScope scope;
  public SuspendedRef secondRef;
  public boolean flag;

  public SuspendContinuation(ContinuationOwner owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    state = result;
    label |= Integer.MIN_VALUE;
    return owner.execute(false, null, this);
  }
}
