/*
 * Applies each animation frame to a target chosen by kind, casting target to the type that kind
 * expects. A kind that does not match its target throws ClassCastException on the first update.
 * Kinds 0 and 1 rotate the Qibla needle or move the pdfView offset, 3 to 5 set a fraction or an
 * alpha, and 6 delegates to AnimationHelper. Any other kind, including 2 and the 7 set by the
 * holder-and-view constructor, invalidates a parent view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.dorroza.mgrabat.Activity_Qibla;
import com.dorroza.mgrabat.Activity_WebView;

public final class TargetAnimatorListener  implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public TargetAnimatorListener(TaggedHolder holder, View view) {
        kind = 7;
        target = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind){
            case 0:
                Activity_Qibla qibla = (Activity_Qibla) target;
                final Float rotation = (Float) animation.getAnimatedValue();
                qibla.needleImage.setRotation(rotation);
                break;
            case 1:
                Activity_WebView readingPage = (Activity_WebView) target;
                final Float offset = (Float) animation.getAnimatedValue();
                readingPage.pdfView.setPositionOffset(offset, true);
                break;
            case 3:
                InterpolatorHolder holder = (InterpolatorHolder) target;
                // This reads the fraction from the holder's own animator, not the one passed in,
                // and maps it through the holder's interpolator.
                holder.state.fraction = holder.interpolator.getInterpolation(holder.animator.getAnimatedFraction());
                break;
            case 4:
                FadeTarget fadeTarget = (FadeTarget) target;
                // The animator must produce float values; the cast unboxes a Float.
                float alpha = (float) animation.getAnimatedValue();
                fadeTarget.view.setAlpha(alpha);
                break;
            case 5:
                AlphaState alphaState = (AlphaState) target;
                float value = (float) animation.getAnimatedValue();
                // Drawable alpha runs from 0 to 255, so a value of 0.5 gives (int) 127.5 = 127.
                // The raw 0 to 1 value is kept in alphaState.alpha.
                alphaState.drawable.setAlpha((int) (255.0f* value));
                alphaState.alpha = value;
                break;
            case 6:
                View view = (View) target;
                AnimationHelper.applyUpdate(view, animation);
                break;
            default:
                TaggedHolder taggedHolder = (TaggedHolder) target;
                // The parent of the renderer's view is invalidated rather than the view itself.
                RendererHolder render = (RendererHolder) taggedHolder.target;
                ((View) render.view.getParent()).invalidate();
        }

    }

    public TargetAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
