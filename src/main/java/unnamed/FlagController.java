package unnamed;

/** System-bar flag operations; WindowUiController does them on a Window. */
public abstract class FlagController {
    public final int flags;

    public FlagController(int flags) {
        this.flags = flags;
    }

    public abstract void applyFlags(int flags);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract void reset();
}
