// Stand-in for a Play Billing internal constants holder read by its logger.
package unnamed;

public final class FlagConstants {
    public static final int VALUE = 0;
}
