// Stand-in for the Android datatransport runtime's event.
package unnamed;

public class EventInternal {
    public String backendName;
}
