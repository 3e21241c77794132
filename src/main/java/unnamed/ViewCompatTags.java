package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** ViewCompat's static view-tag map (read to make sure ViewCompat's statics are set up). */
public final class ViewCompatTags {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
