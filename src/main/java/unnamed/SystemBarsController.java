package unnamed;

import android.view.View;
import android.view.Window;

/** The window's system-bar controller (WindowInsetsControllerCompat's role), run by WindowUiController. */
public final class SystemBarsController {
    public final Object impl;
    public final FlagController controller;

    public SystemBarsController(Window window, View view) {
        this.impl = new TaggedHolder(0, view);
        this.controller = new WindowUiController(window, this);
    }

    /** Dark status-bar icons over a light screen (true) or light icons (false). */
    public void setLightAppearance(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }
}
