package unnamed;

/** Kind 21: listener of the app-open ad shown on coming to the foreground; nothing waits on it. */
public final class NoOpAdShowListener implements AdShowListener {
    public final int kind;

    public NoOpAdShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFinished() {
    }
}
