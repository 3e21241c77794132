/*
 * Hands each checked-state change of the dialog's checkbox, together with the buttons fixed at
 * construction, to the static Activity_MainBook.setButtonsEnabled. The buttons therefore follow
 * every toggle, not only the first.
 */
package unnamed;

import android.widget.Button;
import android.widget.CompoundButton;

import com.dorroza.mgrabat.Activity_MainBook;

/** The azkar apps dialog's checkbox: enables the store buttons while checked. */
public final class AppLinksCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_MainBook activity;
    public final Button[] buttons;

    public AppLinksCheckListener(Activity_MainBook activity, Button... buttons) {
        this.activity = activity;
        this.buttons = buttons;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Activity_MainBook.setButtonsEnabled(checked, buttons);
    }
}
