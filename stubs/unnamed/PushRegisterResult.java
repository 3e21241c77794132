// Stand-in for the push SDK's (OneSignal) registration result: a push token and a status.
package unnamed;

public final class PushRegisterResult {
    public final String id;
    public final PushSubscriptionStatus status;

    public PushRegisterResult(String id, PushSubscriptionStatus status) {
        this.id = id;
        this.status = status;
    }
}
