// Stand-in for Google Play in-app updates (Play Core app-update): the shared manager's holder.
package unnamed;

public final class UpdateManagerHolder {
    public static UpdateModule instance;
}
