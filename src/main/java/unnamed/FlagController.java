package unnamed;

/** System-bar flag operations; WindowUiController does them on a Window. */
public abstract class FlagController {
    public final int flags;

    public FlagController(int flags) {
        this.flags = flags;
    }

    public abstract void hide(int types);

    public abstract void setAppearanceLightStatusBars(boolean light);

    public abstract void showTransientBarsBySwipe();
}
