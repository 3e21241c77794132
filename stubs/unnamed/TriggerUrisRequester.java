// Stand-in for Google Analytics (measurement) internals: the service that asks for trigger URIs.
package unnamed;

public class TriggerUrisRequester {
}
