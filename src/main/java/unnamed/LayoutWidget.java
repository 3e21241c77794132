package unnamed;

/** A laid-out widget: its anchors' solved positions, groups and container. */
public class LayoutWidget {
    public LayoutContainer parent;
    public Object leftAnchor = 0, topAnchor = 0, rightAnchor = 0, bottomAnchor = 0, baselineAnchor = 0;
    public int horizontalGroup = -1, verticalGroup = -1;
    public String debugName;

    public void addToSolver(SolverSystem system, boolean optimize) {
        system.widgets.add(this);
    }
}
