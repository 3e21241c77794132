package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.AutoCompleteTextView;

/** A dropdown text field with the colors its list items take. */
public class ColorOwner extends AutoCompleteTextView {
    public ColorStateList itemRippleColor;
    public int selectedItemColor;

    public ColorOwner(Context context) {
        super(context);
    }
}
