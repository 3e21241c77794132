package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Function by case index: 21 pads a screen's root by the system bars (7, 8: Tink key factories). */
public final class KeyFactoryFunction implements OnApplyWindowInsetsListener {
    public final int caseIndex;

    public KeyFactoryFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
