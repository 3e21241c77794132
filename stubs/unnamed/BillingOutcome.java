// Stand-in for Play Billing's internal result (response code, debug message, sub-response code).
package unnamed;

public final class BillingOutcome {
    public int responseCode;
    public String debugMessage;
    public int subResponseCode;
}
