package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable and the alpha (0 to 1) last applied to it. */
public class AlphaState {
    public Drawable drawable;
    public float alpha;
}
