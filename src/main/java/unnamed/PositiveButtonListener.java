/*
 * Stores the confirmed colour as a '#'-prefixed hex string in preferences and in the matching
 * activity field, then calls restoreListState. pickingBorderColor chooses between the border and
 * text colour, and nightModeEnabled chooses the night or day variant.
 */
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
        Activity_MainBook book = activity;
        String color = "#" + envelope.getHexCode();
        // For example, a border colour in night mode goes under border_color_night, and a text
        // colour by day goes under font_color.
        String key = (book.pickingBorderColor ? "border_color" : "font_color") + (book.nightModeEnabled ? "_night" : "");
        book.preferences.edit().putString(key, color).apply();
        // The same two flags pick which in-memory field changes, keeping it in step with the
        // preference just written.
        if (book.pickingBorderColor) {
            if (book.nightModeEnabled) book.nightBorderColor = color; else book.borderColor = color;
        } else {
            if (book.nightModeEnabled) book.nightFontColor = color; else book.fontColor = color;
        }
        book.restoreListState();
    }
}
