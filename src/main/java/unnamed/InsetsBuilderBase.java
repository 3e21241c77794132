/*
 * Holds a platform WindowInsets.Builder, either empty or seeded from the platform form of a
 * WindowInsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** Builds window insets on the platform's WindowInsets.Builder. */
public class InsetsBuilderBase {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilderBase() {
        platformBuilder = new WindowInsets.Builder();
    }

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        // toWindowInsets may return null, and then the builder starts empty instead of failing.
        platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }
}
