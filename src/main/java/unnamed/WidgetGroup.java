/*
 * Groups ConstraintWidget instances that are solved together along one orientation, each group
 * taking its id from a static counter. absorb copies this group's widgets into another group and
 * records that group's id in mergedInto. resolve repeats that move against a group list and drops
 * this group if it is empty. solveChain loads the widgets' container and the widgets into a
 * LinearSystem, minimizes it, records a measure per widget, and returns the container's width or
 * height.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.MeasureBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public final class WidgetGroup {

    /**
     * Shared by all instances and advanced as each group is created, so ids start at 0 and rise by
     * one.
     */
    public static int idCounter;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public int id = idCounter++;
    public int orientation;
    /**
     * -1 means not merged; absorb sets it to the receiving group's id.
     */
    public int mergedInto = -1;
    public ArrayList<Object> measures;

    // Moves the widgets into the group this one was merged into; drops this group from the list when it is empty.
    public final void resolve(ArrayList groups) {
        int size = this.widgets.size();
        // Only a merged group that still holds widgets moves them again, into each group in the
        // list whose id equals mergedInto.
        if (this.mergedInto != -1 && size > 0) {
            int i = 0;
            while (i < groups.size()) {
                WidgetGroup widgetGroup = (WidgetGroup) groups.get(i);
                if (this.mergedInto == widgetGroup.id) {
                    absorb(this.orientation, widgetGroup);
                }
                i++;
            }
        }
        // size was read before the loop, and absorb does not shrink this group's list, so removal
        // happens only for a group that was empty from the start; removal matches by identity.
        if (size == 0) groups.remove(this);
    }

    // Solves the group's widgets and returns the container's extent along the given orientation.
    public final int solveChain(LinearSystem system, int orientation) {
        ArrayList widgets = this.widgets;
        int size = widgets.size();
        // An empty group yields 0 and leaves the system untouched.
        if (size == 0) {
            return 0;
        }
        // The first widget's parent serves as the container for the whole group, and the cast
        // requires it to be a ConstraintWidgetContainer.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) ((ConstraintWidget) widgets.get(0)).mParent;
        // Resetting clears any earlier solve, and the container's anchors are added before the
        // widgets so that its extent can be read after minimizing.
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < widgets.size(); i++) {
            ((ConstraintWidget) widgets.get(i)).addToSolver(system, false);
        }
        // Chain constraints are added only for the requested orientation and only when the
        // container holds chains in that direction.
        if (orientation == 0 && container.mHorizontalChainsSize > 0) Chain.applyChainConstraints(container, system, widgets, 0);
        if (orientation == 1 && container.mVerticalChainsSize > 0) Chain.applyChainConstraints(container, system, widgets, 1);
        try {
            system.minimize();
        } catch (Exception e) {
            System.err.println(e.toString() + "\n"
                    + Arrays.toString(e.getStackTrace()).replace("[", "").replace(",", "").replace("]", ""));
        }
        // Rebuilt on each call, holding one measure per widget in list order.
        this.measures = new ArrayList();
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = (ConstraintWidget) widgets.get(i);
            Object measure = MeasureBridge.measure(widget, system, orientation);
            new WeakReference(widget);
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);
            this.measures.add(measure);
        }
        // Orientation 0 returns right minus left of the container and any other value returns
        // bottom minus top, e.g. left 10 and right 250 give 240; the system is reset before
        // returning.
        if (orientation == 0) {
            int left = system.getObjectVariableValue(container.mLeft);
            int right = system.getObjectVariableValue(container.mRight);
            system.reset();
            return right - left;
        }
        int top = system.getObjectVariableValue(container.mTop);
        int bottom = system.getObjectVariableValue(container.mBottom);
        system.reset();
        return bottom - top;
    }

    /**
     * Adds each of this group's widgets to widgetGroup once, skipping duplicates, and points each
     * widget's horizontal group (orientation 0) or vertical group (otherwise) at widgetGroup's id;
     * this group keeps its own list.
     */
    public final void absorb(int orientation, WidgetGroup widgetGroup) {
        int groupId = widgetGroup.id;
        ArrayList widgets = this.widgets;
        int size = widgets.size();
        int index = 0;
        while (index < size) {
            ConstraintWidget widget = (ConstraintWidget) widgets.get(index);
            index++;
            if (!widgetGroup.widgets.contains(widget)) {
                widgetGroup.widgets.add(widget);
            }
            if (orientation == 0) {
                widget.horizontalGroup = groupId;
            } else {
                widget.verticalGroup = groupId;
            }
        }
        this.mergedInto = groupId;
    }

    public final String toString() {
        String result;
        int orientation = this.orientation;
        // Orientations 0, 1 and 2 print as Horizontal, Vertical and Both, and any other value as
        // Unknown; each widget's debug name follows, separated by spaces, and the text ends with "
        // >".
        StringBuilder header = new StringBuilder(orientation == 0 ? "Horizontal"
                : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown");
        header.append(" [");
        String s = StringConcat.appendAndBuild(this.id, "] <", header);
        ArrayList widgets = this.widgets;
        int size = widgets.size();
        int i = 0;
        while (i < size) {
            Object element = widgets.get(i);
            i++;
            ConstraintWidget widget = (ConstraintWidget) element;
            StringBuilder line = new StringBuilder();
            line.append(s);
            line.append(" ");
            line.append(widget.getDebugName());
            result = line.toString();
            s = result;
        }
        result = s + " >";
        return result;
    }
}
