/*
 * Applies the night-mode switch to the Activity_WebView in one pass: its flag, the saved
 * preference, the text layout background, the PDF view's night mode, the toggle label and the
 * status-bar icon style, then redraws the PDF view.
 */
package unnamed;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.dorroza.mgrabat.Activity_WebView;

/** The reading page's night-mode switch: colours, the viewer's night mode, status-bar icons, saved. */
public final class NightModeListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity_WebView activity;

    public NightModeListener(Activity_WebView activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.isNightModeEnabled = isChecked;
        // apply() writes the preference in the background under the key isNightModeEnabled.
        activity.sharedPreferences.edit().putBoolean("isNightModeEnabled", isChecked).apply();
        activity.textLayout.setBackgroundColor(isChecked ? Color.BLACK : Color.WHITE);
        activity.pdfView.setNightMode(isChecked);
        // The label names the other mode, so it reads "day mode" while night mode is on.
        activity.nightModeText.setText(isChecked ? "وضع النهار" : "وضع الليل");
        // Light status bars mean dark icons, which suit only the white background, so night mode
        // turns them off.
        activity.windowController.setLightStatusBars(!isChecked);
        // Forces a redraw so the new night mode shows at once.
        activity.pdfView.invalidate();
    }
}
