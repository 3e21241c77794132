package unnamed;

import com.dorroza.mgrabat.R;

public final class Styleables {
    /** ConstraintLayout's Motion attributes in its 2.1 order; 0 stands for those constraintlayout 2.0.1 lacks. */
    public static final int[] layoutAttributes = {0, R.attr.animate_relativeTo, R.attr.drawPath, R.attr.motionPathRotate, R.attr.motionStagger, R.attr.pathMotionArc, 0, 0, 0, R.attr.transitionEasing};
}
