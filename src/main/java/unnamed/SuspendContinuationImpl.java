package unnamed;

public final class SuspendContinuationImpl extends AdContext {
   public Object result;
   public int label;
   public ValueCollector collector;
   public FlowSource delegate;
   public final FlowSource owner;

   public SuspendContinuationImpl(FlowSource stateFlowSlot, AdContext completion) {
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
