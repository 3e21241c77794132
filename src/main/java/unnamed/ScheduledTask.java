/*
 * Runs a step for the Scheduler in owner.target. Kind 0 posts an ActionRunnable to that
 * scheduler's executor. Any other kind calls runTask with the stored task on the current thread.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Owner owner;
    public final FlowState task;

   public ScheduledTask(Owner owner, FlowState task,int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
       switch (kind){
           case 0:
               ((Scheduler) owner.target).executor.execute(new ActionRunnable(29,this));
               break;
           default:
               Scheduler scheduler = (Scheduler) owner.target;
               scheduler.runTask(task);
       }


    }
}
