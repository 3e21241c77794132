// Stand-in for the Android datatransport runtime's registered transport backend.
package unnamed;

public interface BackendHolder {
}
