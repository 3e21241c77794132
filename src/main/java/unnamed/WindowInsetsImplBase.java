/*
 * Keeps the WindowInsetsCompat it belongs to and the platform WindowInsets it wraps; the base
 * methods give neutral answers.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

/** Window insets over the platform's WindowInsets. */
public class WindowInsetsImplBase {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;
    /**
     * Stays null until it is set from elsewhere.
     */
    public Insets rootViewVisibleInsets;
    public int systemBarsVisibility;

    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets insets) {
        this.host = host;
        this.platformInsets = insets;
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        // Nothing is consumed here, so the same host object comes back.
        return host;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        // null reports no display cutout at this level.
        return null;
    }

    public static boolean equalsCompat(int a, int b) {
        return a == b;
    }
}
