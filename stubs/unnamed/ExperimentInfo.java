// Stand-in for Firebase A/B Testing's experiment info.
package unnamed;

import java.util.Date;

public class ExperimentInfo {
    public final String experimentId, variantId, triggerEventName;
    public final Date startTime;
    public final long triggerTimeoutMillis, timeToLiveMillis;

    public ExperimentInfo(String experimentId, String variantId, String triggerEventName, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        this.experimentId = experimentId;
        this.variantId = variantId;
        this.triggerEventName = triggerEventName;
        this.startTime = startTime;
        this.triggerTimeoutMillis = triggerTimeoutMillis;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
