/*
 * Watches one of the age screen's date fields and acts only when its text is exactly two
 * characters long.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.dorroza.mgrabat.calcut_age;

/** A full two-digit month moves on to the day (1); a full day closes the keyboard (0). */
public final class AgeTextWatcher implements TextWatcher {
    public final calcut_age activity;
    public final int field;

    public AgeTextWatcher(calcut_age activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Fires whenever an edit leaves exactly two characters; any other length does nothing.
        if (s.length() != 2) {
            return;
        }
        if (field == 1) {
            activity.day.requestFocus();
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.day.getWindowToken(), 0);
            }
        }
    }
}
