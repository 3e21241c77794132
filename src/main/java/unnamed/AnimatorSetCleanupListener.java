/*
 * Keeps two animator registries in step with an animation's lifecycle. A starting animator is
 * added to the owner's current set, and an ending one is removed from both that set and the shared
 * indexed map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorSetCleanupListener extends AnimatorListenerAdapter {
   public final IndexedMap activeAnimators;
   public final TransitionBase owner;

   public AnimatorSetCleanupListener(TransitionBase owner, IndexedMap activeAnimators) {
      this.owner = owner;
      this.activeAnimators = activeAnimators;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // onAnimationStart never adds to activeAnimators, so this removal depends on entries placed
      // in the map elsewhere.
      this.activeAnimators.remove(animation);
      this.owner.currentAnimators.remove(animation);
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      this.owner.currentAnimators.add(animator);
   }
}
