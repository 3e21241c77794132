package unnamed;

import android.view.View;

/** Kind 0: a shine sweeping across its parent from left to right, again every second. */
public final class ShimmerRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ShimmerRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        View parent = (View) view.getParent();
        view.setTranslationX(-view.getWidth());
        view.animate().translationX(parent.getWidth()).setDuration(1500).withEndAction(() -> view.postDelayed(this, 1000)).start();
    }
}
