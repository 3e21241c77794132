package unnamed;

import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(int i, int i2) {
        super(i, i2);
    }
}
