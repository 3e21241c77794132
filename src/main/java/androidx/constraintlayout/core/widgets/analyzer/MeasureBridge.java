package androidx.constraintlayout.core.widgets.analyzer;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

/** Opens ConstraintLayout's package-private WidgetGroup.MeasureResult to unnamed.WidgetGroup. */
public final class MeasureBridge {
    /** The widget's solved anchor positions, as a WidgetGroup keeps them after a measure. */
    public static Object measure(ConstraintWidget widget, LinearSystem system, int orientation) {
        return new WidgetGroup(orientation).new MeasureResult(widget, system, orientation);
    }
}
