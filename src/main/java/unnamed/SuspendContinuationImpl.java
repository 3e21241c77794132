/*
 * Continuation for a suspending collect call on its owner. On resumption it stores the result,
 * sets the sign bit of label, and calls collect again with itself so the suspended call can
 * continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationImpl extends ContinuationImpl {
   public Object result;
   public int label;
   public ValueCollector collector;
   public FlowSource delegate;
   public final FlowSource owner;

   public SuspendContinuationImpl(FlowSource stateFlowSlot, ContinuationImpl completion) {
      super(completion);
      this.owner = stateFlowSlot;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(this);
   }
}
