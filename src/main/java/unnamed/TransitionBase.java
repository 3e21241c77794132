package unnamed;

import java.util.ArrayList;

/** A transition's running animators. */
public class TransitionBase {
    public final ArrayList currentAnimators = new ArrayList();
}
