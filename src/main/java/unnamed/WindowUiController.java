/*
 * Applies system bar requests to one window by editing its decor view's system UI visibility bits.
 * Each change reads the current bits and writes them back with only the requested flags added or
 * removed, so bits set elsewhere survive. Hiding bars, the light status bar appearance and
 * swipe-revealed bars all go through the two add and clear helpers.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUiController extends FlagController {
    public final SystemBarsController owner;
    public final Window window;

    public WindowUiController(Window window, SystemBarsController owner) {
        super(0);
        this.window = window;
        this.owner = owner;
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }

    @Override
    public final void hide(int types) {
        // Checks each bit from 1 to 512, but only bits 1, 2 and 8 have an effect. For example,
        // types 3 adds both the fullscreen and hide-navigation flags, and bit 8 asks the owner's
        // implementation to hide the keyboard.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((types & bit) != 0) {
                if (bit == 1) {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } else if (bit == 2) {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (bit == 8) {
                    ((TaggedHolder) this.owner.impl).hideKeyboard();
                }
            }
        }
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean light) {
        if (light) {
            Window window = this.window;
            // Changes window flags only when turning on. Turning off clears just the light status
            // bar flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The light status bar flag takes effect only when the window draws its own bar
            // background and the status bar is not translucent, so these window flags are set
            // first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public final void showTransientBarsBySwipe() {
        // Tags the decor view with 2, then clears the immersive flag and sets the sticky one, in
        // that order.
        this.window.getDecorView().setTag(356039078, Integer.valueOf(2));
        // Plain and sticky immersive are alternatives, so the plain one is removed and only the
        // sticky one stays set.
        clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
        addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
