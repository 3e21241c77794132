// Stand-in for the Android datatransport runtime's transport backend that decorates events before sending.
package unnamed;

public class DefaultBackendHolder implements BackendHolder {
    public Payload prepare(Payload payload) {
        return payload;
    }
}
