/*
 * Handles a dialog button on the main book screen, with action picking one of two jobs. Action 0
 * opens this app's notification settings, or the app details page before Android 8.0. Any other
 * action works only when the start page id is "Marker": it deletes every row of the Marker table,
 * clears the MarkerPrefs preferences, shows a toast and reloads the markers. The dialog and button
 * arguments are not used.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.dorroza.mgrabat.Activity_MainBook;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Activity_MainBook activity;


    public SettingsClickListener(Activity_MainBook activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                Intent settingsIntent = new Intent();
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.O) {
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                } else {
                    // Older versions have no notification page: the app's details page instead.
                    settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                }
                // The package extra names whose notification page to open, and it is added under
                // the same version check as the notification action.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    settingsIntent.putExtra(
                            "android.provider.extra.APP_PACKAGE",
                            this.activity.getPackageName()
                    );
                }
                this.activity.startActivity(settingsIntent);
                break;
            }
            default: {
                // equals is called on startPageId, so that field must be non-null here.
                if (this.activity.globalVar.startPageId.equals("Marker")) {
                    // A null where clause deletes all rows of the table.
                    this.activity.databaseHelper.getWritableDatabase().delete("Marker", null, null);
                    SharedPreferences.Editor edit = this.activity.getSharedPreferences("MarkerPrefs", Context.MODE_PRIVATE).edit();
                    edit.clear();
                    // apply writes the cleared preferences asynchronously, so the toast and reload
                    // do not wait for disk.
                    edit.apply();
                    Toast.makeText(
                            this.activity,
                            "تمت إزالة كل العناوين والعلامات من جميع الصفحات",
                            Toast.LENGTH_SHORT
                    ).show();
                    this.activity.loadMarkers();
                }

                break;
            }
        }

    }
}
