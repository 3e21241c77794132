package unnamed;

import java.util.ArrayList;

public final class ChainSolver {
    /** Chains add no constraints beyond their widgets' own here. */
    public static void applyChainConstraints(LayoutContainer container, SolverSystem system, ArrayList widgets, int orientation) {
    }
}
