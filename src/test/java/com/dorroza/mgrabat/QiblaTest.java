/*
 * Robolectric tests for the Qibla compass screen, which combines a location fix with accelerometer
 * and magnetometer readings to show the Qibla bearing, the current heading, a turn hint and an
 * alignment state. Fake sensors are registered before each test, and locations are pushed through
 * the shadow location manager. Tests that need a fix grant location permission and report the fix
 * before the activity starts, then feed sensor events to the activity's listener. Other tests
 * cover accuracy reporting, saved display settings, bitmap handling on destroy and the permission
 * request path.
 */
package com.dorroza.mgrabat;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class QiblaTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SensorManager sensors;
    private Sensor accel, mag;

    @Before
    public void sensors() {
        // The sensors are added to the shadow manager before any activity starts, so the screen
        // finds and registers for both.
        sensors = app.getSystemService(SensorManager.class);
        accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accel);
        shadowOf(sensors).addSensor(mag);
    }

    private void report(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // The 8 m accuracy is what the location label shows as "8.00".
        l.setAccuracy(8);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
    }

    private Activity_Qibla launchAt(double lat, double lon) {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        report(lat, lon);
        // The fix is reported before the activity is built, so it is already known when the screen
        // asks for a location.
        Activity_Qibla a = Robolectric.buildActivity(Activity_Qibla.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private void send(Sensor s, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[]{x, y, z}).setTimestamp(1).build());
    }

    /** Phone lying flat, its top turned to the given compass heading. */
    private void face(double heading) {
        double r = Math.toRadians(heading);
        // Gravity along z alone means the phone lies flat.
        send(accel, 0, 0, 9.81f);
        // A horizontal field of 22 and a vertical part of -42 along the device axes: heading 0
        // gives (0, 22, -42) with north along the top, and heading 90 gives (-22, 0, -42) with
        // north to the left.
        send(mag, (float) (-22 * Math.sin(r)), (float) (22 * Math.cos(r)), -42);
    }

    private String text(Activity_Qibla a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void locationAndSensorsGiveBearingAndHint() {
        Activity_Qibla a = launchAt(34.0209, -6.8416); // Rabat
        assertTrue(text(a, R.id.tvLocation).contains("8.00"));
        face(0);
        // From the first location the bearing is 95°, so a phone facing 0° is told to turn right.
        assertEquals("95°", text(a, R.id.tvQiblaDegree));
        assertEquals("لف يمينًا قليلًا", text(a, R.id.tvDirectionHintMini));
        assertEquals("الاتجاه الحالي: 0°", text(a, R.id.tvHeading));
        // The fix came before any compass reading, yet the needle turns to the Qibla.
        assertEquals(95f, a.currentAngle, 1f);

        // A new fix is only taken up through the refresh button; from there the bearing is 295°,
        // so the same 0° heading now gets the turn-left hint.
        report(-6.2088, 106.8456); // Jakarta, through the refresh button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        a.findViewById(R.id.btnRefresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("295°", text(a, R.id.tvQiblaDegree));
        assertEquals("لف يسارًا قليلًا", a.alignedChip.getText().toString());
    }

    @Test
    public void alignedWithinFiveDegreesAndUprightShowsInfo() {
        Activity_Qibla a = launchAt(34.0209, -6.8416);
        face(98);
        // Facing 98° is 3° off the 95° bearing, inside the 5° band, so the chip shows aligned and
        // the ring is fully opaque.
        assertEquals("تمت المحاذاة ✅", a.alignedChip.getText().toString());
        assertEquals(1f, a.alignRingImage.getAlpha(), 0f);
        // Gravity along y means the phone is held upright, which swaps the dial for the info
        // image.
        for (int i = 0; i < 5; i++) send(accel, 0, 9.81f, 0);
        assertEquals(View.VISIBLE, a.infoImage.getVisibility());
        assertEquals(View.GONE, a.dialImage.getVisibility());
    }

    @Test
    public void resourceImagesSurviveALowMemoryDestroy() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512L << 20 is 512 MiB free at start; it drops to 64 MiB before destroy, and the needle
        // bitmap must still not be recycled.
        memory.availMem = 512L << 20;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        ActivityController<Activity_Qibla> c = Robolectric.buildActivity(Activity_Qibla.class).setup();
        Bitmap needle = ((BitmapDrawable) c.get().needleImage.getDrawable()).getBitmap();
        memory.availMem = 64L << 20;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        c.pause().stop().destroy();
        assertFalse(needle.isRecycled());
    }

    @Test
    public void magnetometerAccuracyShowsLabelAndProgress() {
        Activity_Qibla a = launchAt(34.0209, -6.8416);
        a.onAccuracyChanged(mag, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        // Only magnetometer accuracy drives the label and bar: high gives 95, low gives 35, and an
        // accelerometer change leaves the bar as it was.
        assertEquals("درجة الضبط: ممتازة", text(a, R.id.tvAccuracy));
        assertEquals(95, a.accuracyProgress.getProgress());
        a.onAccuracyChanged(accel, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        assertEquals(95, a.accuracyProgress.getProgress());
        a.onAccuracyChanged(mag, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        assertEquals(35, a.accuracyProgress.getProgress());
    }

    @Test
    public void nightModeAndStyleAreSaved() {
        Activity_Qibla a = launchAt(34.0209, -6.8416);
        a.nightModeSwitch.performClick();
        a.styleButtonImage.performClick();
        // A second instance reads the saved night mode and style index 1 from the "prefs_qibla"
        // file.
        Activity_Qibla again = Robolectric.buildActivity(Activity_Qibla.class).setup().get();
        assertTrue(again.nightModeSwitch.isChecked());
        assertEquals(1, again.styleIndex);
        assertEquals(1, app.getSharedPreferences("prefs_qibla", Context.MODE_PRIVATE).getInt("qibla_style_index", 0));
    }

    @Test
    public void withoutPermissionAsks101AndAGrantGetsAFreshFix() {
        ActivityController<Activity_Qibla> c = Robolectric.buildActivity(Activity_Qibla.class).setup();
        Activity_Qibla a = c.get();
        // Without a grant the screen requests location with code 101, yet it still registers its
        // sensor listener.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(sensors).hasListener(a));

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // After the grant callback, a fix reported later becomes the screen's location and fills
        // the last-update label.
        a.onRequestPermissionsResult(101, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        report(21.4858, 39.1925); // Jeddah
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21.4858, a.location.getLatitude(), 1e-6);
        assertTrue(text(a, R.id.tvLastUpdate).startsWith("آخر تحديث"));

        c.pause();
        // Pausing unregisters the sensor listener.
        assertFalse(shadowOf(sensors).hasListener(a));
    }
}
