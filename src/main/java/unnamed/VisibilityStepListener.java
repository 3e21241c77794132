/*
 * One listener class with two behaviors, chosen by the constructor through mode. In mode 0 it
 * controls a view's visibility. onStart makes the view VISIBLE and clears ended, each onStep
 * applies the stored visibility, and onCancel sets ended to stop that. In mode 1 it follows a
 * group of animators. The first onStart reports onStarted once, and each onStep counts one
 * finished step. When the count reaches the group's animator count, it reports onFinished and
 * resets.
 */
package unnamed;

import android.view.View;

public final class VisibilityStepListener extends StepListenerBase {
   public final int mode;
   public final Object target;
   public int index;
   public boolean ended;

   public VisibilityStepListener(AnimatedViewHolder panel, int visibility) {
      super();
      mode = 0;
      this.target = panel;
      this.index = visibility;
      this.ended = false;
   }

   public VisibilityStepListener(StepAnimationGroup transitionLayout) {
      super();
      mode = 1;
      this.target = transitionLayout;
      this.index = 0;
      this.ended = false;
   }

   @Override
   public void onCancel() {
      switch(this.mode) {
         case 0:
            this.ended = true;
            break;
         default:
            break;
      }

   }

   @Override
   public final void onStart() {
      switch(this.mode) {
         case 0:
         default:
            this.ended = false;
            ((AnimatedViewHolder)this.target).view.setVisibility(View.VISIBLE);
            break;
         case 1:
            // In this mode ended serves as a started flag, so repeated onStart calls before the
            // group finishes report only once.
            if (!this.ended) {
               this.ended = true;
               StepGroupListener listener = ((StepAnimationGroup)this.target).listener;
               if (listener != null) {
                  listener.onStarted();
               }
            }
      }

   }

   @Override
   public final void onStep() {
      switch(this.mode) {
         case 0:
         default:
            // In this mode index holds a visibility value, not a count, and it is skipped once
            // onCancel has set ended.
            if (!this.ended) {
               ((AnimatedViewHolder)this.target).view.setVisibility(this.index);
            }
            break;
         case 1:
            ++this.index;
            StepAnimationGroup transitionLayout = (StepAnimationGroup)this.target;
            // With three animators, the third onStep brings index to 3 and fires onFinished. It
            // then resets index to 0, ended to false and running to false, so the group can start
            // and report again.
            if (this.index == transitionLayout.animators.size()) {
               StepGroupListener listener = transitionLayout.listener;
               if (listener != null) {
                  listener.onFinished();
               }

               this.index = 0;
               this.ended = false;
               transitionLayout.running = false;
            }
      }

   }
}
