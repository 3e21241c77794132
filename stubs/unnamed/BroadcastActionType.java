// Stand-in for Play Billing's logging proto enum of broadcast actions.
package unnamed;

public enum BroadcastActionType {
    BROADCAST_ACTION_UNSPECIFIED, PURCHASES_UPDATED_ACTION, LOCAL_PURCHASES_UPDATED_ACTION, ALTERNATIVE_BILLING_ACTION
}
