package unnamed;

public final class CallbackAdapter implements Listener {

    public final Callback callback;

    /**
     * A null callback is accepted here and only fails when an event arrives.
     */
    public CallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onEvent() {
        // Only verifies that a callback is present.
        callback.getClass();
    }
}
