/*
 * Wraps platform WindowInsets for the androidx compat layer and exposes display cutout data
 * through compat types. getDisplayCutout turns the platform cutout's four safe insets and bounding
 * rects into a DisplayCutoutCompat. consumeDisplayCutout wraps the platform's consumed copy as new
 * compat insets. Equality compares the platform insets, root view visible insets and system bar
 * visibility inherited from WindowInsetsImplBase.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsImplBase {
    public DisplayCutoutWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets insets) {
        super(windowInsetsCompat, insets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        // A window with no cutout yields null rather than an empty DisplayCutoutCompat.
        if (cutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(new Rect(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()), cutout.getBoundingRects());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutWindowInsets)) {
            return false;
        }

        DisplayCutoutWindowInsets that = (DisplayCutoutWindowInsets) o;

        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(rootViewVisibleInsets, that.rootViewVisibleInsets)
                && equalsCompat(systemBarsVisibility, that.systemBarsVisibility);
    }

    @Override
    public int hashCode() {
        // Hashes only platformInsets, which equals also compares, so equal objects keep equal
        // hashes.
        return platformInsets.hashCode();
    }
}
