package unnamed;

import android.view.View;

/** The view a renderer draws into. */
public class RendererHolder {
    public View view;
}
