package unnamed;

import com.dorroza.mgrabat.Activity_MainBook;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/** The colour picker's confirm: saves the picked text colour, or the border colour when pickingBorderColor is set, of the current theme. */
public final class PositiveButtonListener implements ColorEnvelopeListener {
    public final Activity_MainBook activity;

    public PositiveButtonListener(Activity_MainBook activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        Activity_MainBook a = activity;
        String color = "#" + envelope.getHexCode();
        String key = (a.pickingBorderColor ? "border_color" : "font_color") + (a.nightModeEnabled ? "_night" : "");
        a.preferences.edit().putString(key, color).apply();
        if (a.pickingBorderColor) {
            if (a.nightModeEnabled) a.nightBorderColor = color; else a.borderColor = color;
        } else {
            if (a.nightModeEnabled) a.nightFontColor = color; else a.fontColor = color;
        }
        a.restoreListState();
    }
}
