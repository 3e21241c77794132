// Stand-in for the push SDK's (OneSignal) subscription status.
package unnamed;

public enum PushSubscriptionStatus {
    SUBSCRIBED, ERROR
}
