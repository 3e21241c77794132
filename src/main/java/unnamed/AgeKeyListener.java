package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.dorroza.mgrabat.calcut_age;

/** Enter in the year (0), month (1) or day (2) field moves to the next field; in the day field it confirms. */
public final class AgeKeyListener implements View.OnKeyListener {
    public final calcut_age activity;
    public final int field;

    public AgeKeyListener(calcut_age activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (field) {
            case 0:
                activity.month.requestFocus();
                break;
            case 1:
                activity.day.requestFocus();
                break;
            default:
                activity.confirmButton.performClick();
        }
        return true;
    }
}
