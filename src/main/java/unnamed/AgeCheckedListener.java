package unnamed;

import android.widget.RadioGroup;

import com.dorroza.mgrabat.R;
import com.dorroza.mgrabat.calcut_age;

/** The calendar choice of the typed birth date: hijriSelected is true for Hijri. */
public final class AgeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final calcut_age activity;

    public AgeCheckedListener(calcut_age activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.hijriSelected = checkedId == R.id.radio_hijri;
    }
}
