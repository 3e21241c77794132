package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** A text field's clear-text end icon: the field it acts on and the layout whose icon state it refreshes. */
public class ClearTextEndIcon {
    public EditText editText;
    public TextInputLayout layout;

    public void refreshState() {
        if (layout != null) {
            layout.refreshEndIconDrawableState();
        }
    }
}
