package unnamed;

import java.util.ArrayList;

public interface TransitionCallback {
    boolean applyChanges(ArrayList records, ArrayList isPop);
}
