package unnamed;

public final class FragmentListener implements Listener {

    public final Fragment fragment;

    /**
     * A null fragment is accepted here and only fails when an event arrives.
     */
    public FragmentListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent() {
        // Only verifies that a fragment is present.
        fragment.getClass();
    }
}
