// Stand-in for Firebase In-App Messaging's experiment payload.
package unnamed;

/**
 * Every accessor returns an empty string or zero, not payload data.
 */
public class ExperimentRecord {
    public String experimentId() { return ""; }

    public String variantId() { return ""; }

    public String triggerEvent() { return ""; }

    public long startTimeMillis() { return 0L; }

    public long triggerTimeoutMillis() { return 0L; }

    public long timeToLiveMillis() { return 0L; }
}
