/*
 * Attribute array for a colour item: the platform's color, alpha and lStar, followed by the app's
 * own alpha and lStar.
 */
package unnamed;

import com.dorroza.mgrabat.R;

public final class ColorAttrs {
    public static final int[] ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
}
