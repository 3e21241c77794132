package unnamed;

/** Answer to the push SDK's notification-permission request; kind 2 ignores it. */
public final class PermissionCallback {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    public void onResult(boolean granted) {
    }
}
