// Stand-in for the Android datatransport runtime's event payload.
package unnamed;

public class Payload {
}
