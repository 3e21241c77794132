// Stand-in for a Firebase Analytics (measurement) internal default: the state's.
package unnamed;

public final class StateDefaults {
    public static final StateDefaults INSTANCE = new StateDefaults();
}
