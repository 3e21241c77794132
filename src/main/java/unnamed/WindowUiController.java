package unnamed;

import android.view.View;
import android.view.Window;

public class WindowUiController extends FlagController {
    public final StartUpConfigHolder callback;
    public final Window window;

    public WindowUiController(Window window, StartUpConfigHolder callback) {
        super(0);
        this.window = window;
        this.callback = callback;
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        // ORs flags into the current visibility so flags already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }

    @Override
    public final void applyFlags(int flags) {
        // Tests each bit from 1 to 512, but only bits 1, 2 and 8 have an effect; the rest are
        // ignored.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((flags & bit) != 0) {
                if (bit == 1) {
                    addSystemUiFlags(4);
                } else if (bit == 2) {
                    addSystemUiFlags(2);
                } else if (bit == 8) {
                    ((TaggedHolder) this.callback.impl).hideKeyboard();
                }
            }
        }
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            Window window = this.window;
            // Changes window flags only when turning on. Turning off clears just the 8192
            // visibility flag.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
        } else {
            clearSystemUiFlags(8192);
        }
    }

    @Override
    public final void reset() {
        // Tags the decor view with 2, then clears 2048 and sets 4096, in that order.
        this.window.getDecorView().setTag(356039078, Integer.valueOf(2));
        clearSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }
}
