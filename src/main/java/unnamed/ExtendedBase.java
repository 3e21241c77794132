/*
 * Subclass of InsetsBuilderBase that adds no behavior and only forwards both constructors to the
 * base.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public class ExtendedBase extends InsetsBuilderBase {
    public ExtendedBase() {
    }

    public ExtendedBase(WindowInsetsCompat windowInsetsState) {
        super(windowInsetsState);
    }
}
