package unnamed;

import java.util.ArrayList;

/** Solves the widgets added to it; an anchor's value is its solved position. */
public class SolverSystem {
    public final ArrayList widgets = new ArrayList();

    public void reset() {
        widgets.clear();
    }

    public void minimize() throws Exception {
    }

    public static int objectValue(Object anchor) {
        return anchor instanceof Number ? Math.round(((Number) anchor).floatValue()) : 0;
    }
}
