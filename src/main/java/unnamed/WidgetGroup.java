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

    public static int idCounter;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public int id = idCounter++;
    public int orientation;
    public int mergedInto = -1;
    public ArrayList<Object> measures;

    // Moves the widgets into the group this one was merged into; drops this group from the list when it is empty.
    public final void resolve(ArrayList list) {
        int size = this.widgets.size();
        if (this.mergedInto != -1 && size > 0) {
            int i = 0;
            while (i < list.size()) {
                WidgetGroup widgetGroup = (WidgetGroup) list.get(i);
                if (this.mergedInto == widgetGroup.id) {
                    absorb(this.orientation, widgetGroup);
                }
                i++;
            }
        }
        if (size == 0) list.remove(this);
    }

    // Solves the group's widgets and returns the container's extent along the given orientation.
    public final int solveChain(LinearSystem system, int orientation) {
        ArrayList arrayList = this.widgets;
        int size = arrayList.size();
        if (size == 0) {
            return 0;
        }
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) ((ConstraintWidget) arrayList.get(0)).mParent;
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < arrayList.size(); i++) {
            ((ConstraintWidget) arrayList.get(i)).addToSolver(system, false);
        }
        if (orientation == 0 && container.mHorizontalChainsSize > 0) Chain.applyChainConstraints(container, system, arrayList, 0);
        if (orientation == 1 && container.mVerticalChainsSize > 0) Chain.applyChainConstraints(container, system, arrayList, 1);
        try {
            system.minimize();
        } catch (Exception e) {
            System.err.println(e.toString() + "\n"
                    + Arrays.toString(e.getStackTrace()).replace("[", "").replace(",", "").replace("]", ""));
        }
        this.measures = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            ConstraintWidget widget = (ConstraintWidget) arrayList.get(i);
            Object measure = MeasureBridge.measure(widget, system, orientation);
            new WeakReference(widget);
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);
            this.measures.add(measure);
        }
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

    public final void absorb(int orientation, WidgetGroup widgetGroup) {
        int groupId = widgetGroup.id;
        ArrayList arrayList = this.widgets;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            ConstraintWidget widget = (ConstraintWidget) arrayList.get(index);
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
        String str;
        int orientation = this.orientation;
        StringBuilder sb = new StringBuilder(orientation == 0 ? "Horizontal"
                : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown");
        sb.append(" [");
        String s = StringConcat.appendAndBuild(this.id, "] <", sb);
        ArrayList arrayList = this.widgets;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ConstraintWidget widget = (ConstraintWidget) obj;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(s);
            sb2.append(" ");
            sb2.append(widget.getDebugName());
            str = sb2.toString();
            s = str;
        }
        str = s + " >";
        return str;
    }
}
