// Stand-in for Play Billing's logging proto builder of ResultDetails.
package unnamed;

public final class ResultDetailsBuilder extends LogMessageBuilder {
    public ResultDetailsBuilder() {
        super(new ResultDetails());
    }
}
