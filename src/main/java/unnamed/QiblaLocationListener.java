/*
 * Receives Play services location task results for the Qibla screen and writes them to its
 * location view, with action choosing the format. On success with a location, it stores the
 * location on the activity and shows the coordinates to five decimals. Action 0 prints signed
 * latitude and longitude. Any other action prints magnitudes with N/S and E/W letters and also
 * stamps the time into the last-update view when it exists. A null location or a failure shows a
 * fixed Arabic message instead.
 */
package unnamed;

import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dorroza.mgrabat.Activity_Qibla;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class QiblaLocationListener implements OnSuccessListener<Location>, OnFailureListener {

    public final int action;
    public final Activity_Qibla activity;

    public QiblaLocationListener(Activity_Qibla activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.action) {

            // Action 1 gets its own failure text, and action 0 and every other value share the
            // default one.
            case 1: {
                TextView locationView = this.activity.locationView;
                locationView.setText("الموقع: تعذر الحصول على آخر موقع");

                break;
            }

            default: {
                TextView locationView = this.activity.locationView;
                locationView.setText("الموقع: تعذر الحصول على الموقع");

                break;
            }
        }
    }

    @Override
    public void onSuccess(Location location) {
        switch (this.action) {

            case 0: {
                if (location != null) {
                    // The activity keeps the latest non-null Location, and a null result leaves
                    // the previous one in place.
                    this.activity.location = location;
                    TextView locationView = this.activity.locationView;

                    Object[] coordinates = new Object[2];
                    Double latitude = location.getLatitude();
                    Double longitude = location.getLongitude();
                    coordinates[0] = latitude;
                    coordinates[1] = longitude;

                    // The default locale decides the decimal separator, e.g. 24.71355, 46.67529 in
                    // an English locale.
                    String text = String.format(Locale.getDefault(), "الموقع: %.5f, %.5f", coordinates);
                    locationView.setText(text);

                } else {
                    this.activity.locationView.setText("الموقع: — (اضغط تحديث للحصول على موقع جديد)");
                }

                break;
            }

            default: {
                if (location != null) {
                    this.activity.location = location;

                    TextView locationView = this.activity.locationView;

                    // South and west show as S and W with the value's size, not as negative N/E.
                    Object[] coordinates = new Object[4];
                    coordinates[0] = Math.abs(location.getLatitude());
                    // Only values below 0 switch the letter, so a latitude of exactly 0 shows as N
                    // and a longitude of 0 as E.
                    coordinates[1] = location.getLatitude() < 0 ? "S" : "N";
                    coordinates[2] = Math.abs(location.getLongitude());
                    coordinates[3] = location.getLongitude() < 0 ? "W" : "E";

                    Locale locale = Locale.getDefault();
                    // For -33.8688 and 151.2093 this yields 33.86880°S  151.20930°E, with two
                    // spaces between the pairs.
                    String text = String.format(locale, "%.5f°%s  %.5f°%s", coordinates);

                    locationView.setText(text);

                    TextView lastUpdateView = this.activity.lastUpdateView;
                    // The last-update view may be absent, so it is written only when present.
                    if (lastUpdateView != null) {
                        // The time uses a 12-hour clock with an AM/PM marker in the default
                        // locale.
                        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
                        String label = "آخر تحديث: " + time;

                        lastUpdateView.setText(label);

                    }

                } else {
                    this.activity.locationView.setText("الموقع: لم يتم الحصول عليه (تأكد من تفعيل GPS)");
                }

                break;
            }
        }
    }

}
