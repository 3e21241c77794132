/*
 * A compass screen that points the user toward a fixed target coordinate. It combines the device
 * heading from the sensors with a location fix from the fused location client. Accelerometer and
 * magnetometer readings, or a rotation vector when those are missing, arrive in onSensorChanged
 * and are turned into an azimuth. updateHeading smooths that azimuth, works out the great-circle
 * bearing to the target from the last known location, and animates the needle toward the bearing
 * relative to the phone. Night mode and the chosen dial/needle style are kept in private shared
 * preferences and applied at startup and whenever the user toggles them.
 */
package com.dorroza.mgrabat;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Locale;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import unnamed.CompassStyle;
import unnamed.QiblaLocationListener;
import unnamed.TargetAnimatorListener;

public class Activity_Qibla extends AppCompatActivity implements SensorEventListener {

    /**
     * Index into styles used when nothing is stored or the stored index is out of range.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public ImageView needleImage, alignRingImage, dialImage;

    // ===== Info UI =====
    public ImageView infoImage;
    /**
     * True while the info image replaces the compass; updateHeading does nothing while it is set.
     */
    public boolean infoVisible = false;

    public SensorManager sensorManager;
    public Sensor accelerometer, magnetometer, rotationVector;

    /**
     * Low-pass filtered accelerometer vector, used only to decide whether the info image is shown,
     * not for the heading.
     */
    public final float[] smoothedAccel = new float[3];

    /**
     * hasAccel and hasMag both turn true once a reading of that type has arrived; the combined
     * heading is computed only after both are true.
     */
    public boolean hasAccel = false;

    public final float[] accelValues = new float[3];
    public final float[] magValues = new float[3];
    public boolean hasMag = false;

    public TextView qiblaDegreeView, headingView, accuracyView, locationView, hintView, deltaView,
            directionHintView, accuracyStatusView, lastUpdateView;
    public Chip alignedChip;
    public LinearProgressIndicator accuracyProgress;
    public MaterialButton refreshButton;

    public Switch nightModeSwitch;
    public ImageView styleButtonImage;

    public SharedPreferences preferences;

    public ValueAnimator rotationAnimator;

    /**
     * Kept in [0, 360) after each update; the animator may run past 360 so the needle turns the
     * short way.
     */
    public float currentAngle = 0f;         // الزاوية الحالية للإبرة
    /**
     * NaN until the first heading arrives, which switches updateHeading from seeding to smoothing.
     */
    public float smoothedHeading = Float.NaN; // لتنعيم الإشارة
    /**
     * Compared with SystemClock.elapsedRealtime, so a change to the wall clock does not affect the
     * throttle.
     */
    public long lastUpdateMillis = 0L;

    public FusedLocationProviderClient locationClient;
    public Location location;

    /**
     * Last magnetometer accuracy reported by onAccuracyChanged; starts as unreliable so the status
     * reads as unreliable until the sensor reports.
     */
    public int accuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;
    public boolean accelReady = false;
    /**
     * Alignment state from the previous update; the haptic pulse fires only on a change from false
     * to true.
     */
    public boolean aligned = false;

    /**
     * Each entry pairs a dial drawable with a needle drawable; styleIndex picks one and the style
     * button cycles through them.
     */
    public final CompassStyle[] styles = {
            new CompassStyle(R.drawable.qibla_compass_1, R.drawable.qibla_com_needle_1, 1),
            new CompassStyle(R.drawable.qibla_compass_2, R.drawable.qibla_com_needle_2, 1)
    };
    public int styleIndex = DEFAULT_INDEX;

    /**
     * Null-safe so applyTheme can pass findViewById results directly. It sets both the background
     * tint and the card colour so the card shows the colour either way.
     */
    public static void styleCard(com.google.android.material.card.MaterialCardView c, int bgColor, int strokeColor) {
        if (c == null) return;
        c.setBackgroundTintList(ColorStateList.valueOf(bgColor));
        c.setCardBackgroundColor(bgColor);
        c.setStrokeColor(strokeColor);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view and every view lookup below must come after this, and every later
        // method uses the fields filled here.
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_qibla);

        preferences = getSharedPreferences("prefs_qibla", MODE_PRIVATE);

        needleImage = findViewById(R.id.imgNeedle);
        alignRingImage = findViewById(R.id.imgAlignRing);
        dialImage = findViewById(R.id.imgDial);

        // ✅ info image
        infoImage = findViewById(R.id.img_info);

        styleButtonImage = findViewById(R.id.styl_chang);
        nightModeSwitch = findViewById(R.id.night_Mode_Button_qibla);

        qiblaDegreeView = findViewById(R.id.tvQiblaDegree);
        headingView = findViewById(R.id.tvHeading);
        accuracyView = findViewById(R.id.tvAccuracy);
        locationView = findViewById(R.id.tvLocation);
        hintView = findViewById(R.id.tvHint);

        deltaView = findViewById(R.id.tvDeltaBig);
        directionHintView = findViewById(R.id.tvDirectionHintMini);
        accuracyStatusView = findViewById(R.id.tvAccuracyStatus);
        lastUpdateView = findViewById(R.id.tvLastUpdate);

        alignedChip = findViewById(R.id.chipAligned);
        accuracyProgress = findViewById(R.id.progAccuracy);
        refreshButton = findViewById(R.id.btnRefresh);

        // ✅ hide info by default
        if (infoImage != null) infoImage.setVisibility(View.GONE);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

        // Refresh uses the cached-location path (false), not a fresh high-accuracy fix.
        refreshButton.setOnClickListener(v -> requestLocation(false));

        // Location is asked for only when neither fine nor coarse permission is held; holding
        // either one goes straight to reading the cached location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Request code 101 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    }, 101);
        } else {
            requestLocation(false);
        }

        boolean night = preferences.getBoolean("qibla_night_mode", false);
        styleIndex = preferences.getInt("qibla_style_index", DEFAULT_INDEX);
        // Guards against a stored index left over from a longer styles array, which would
        // otherwise index out of bounds.
        if (styleIndex < 0 || styleIndex >= styles.length) styleIndex = DEFAULT_INDEX;

        // The switch is set before its listener is attached, so restoring the saved state does not
        // write the preference again or apply the theme twice.
        nightModeSwitch.setChecked(night);
        applyTheme(night);
        applyStyle(styleIndex);

        nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferences.edit().putBoolean("qibla_night_mode", isChecked).apply();
            applyTheme(isChecked);
        });

        styleButtonImage.setOnClickListener(v -> {
            // Wraps around: with the two styles, the index goes 0, 1, 0.
            styleIndex = (styleIndex + 1) % styles.length;
            preferences.edit().putInt("qibla_style_index", styleIndex).apply();
            applyStyle(styleIndex);
        });

        // Shows the initial unreliable status and its tip before any accuracy callback arrives.
        updateAccuracyStatus(accuracy);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The accelerometer and magnetometer pair is preferred; the rotation vector is registered
        // only when one of them is missing, and with neither option only an unsupported message is
        // shown.
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
            hintView.setText("نصيحة: حرّك الهاتف بحركة رقم 8 وبعيدًا عن المعادن لتحسين الضبط.");
        } else if (rotationVector != null) {
            sensorManager.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_GAME);
            hintView.setText("تم استخدام ROTATION_VECTOR (قد تختلف الدقة حسب الجهاز).");
        } else {
            accuracyView.setText("درجة الضبط: جهازك لا يدعم حساسات الاتجاه المطلوبة.");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops all sensors registered with this listener, whichever branch of onResume registered
        // them.
        sensorManager.unregisterListener(this);
        if (rotationAnimator != null) rotationAnimator.cancel();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The animator is cancelled before the images are recycled so its update listener does not
        // act on a view whose bitmap is gone.
        if (rotationAnimator != null) { rotationAnimator.cancel(); rotationAnimator = null; }

        // Only bitmaps that loadScaledImage decoded are recycled here; see recycleImage.
        recycleImage(dialImage);
        recycleImage(needleImage);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored after the superclass handles them.
        if (requestCode != 101) return;

        // An empty result array means the request was interrupted before the user answered.
        if (grantResults.length == 0) {
            locationView.setText("الموقع: تم إلغاء طلب الصلاحية");
            return;
        }

        // Either fine or coarse being granted is enough to look for a location.
        boolean granted = false;
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_GRANTED) { granted = true; break; }
        }

        if (granted) {
            // After a new grant a fresh high-accuracy fix is requested rather than the cached one.
            requestLocation(true);
        } else {
            boolean showFine = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            boolean showCoarse = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);

            // When the system will show no rationale for either permission after a denial, the
            // message tells the user to enable it in the app settings.
            if (!showFine && !showCoarse) {
                locationView.setText("الموقع: الصلاحية مرفوضة نهائيًا. فعّلها من إعدادات التطبيق.");
            } else {
                locationView.setText("الموقع: تم رفض صلاحية الموقع");
            }
        }
    }

    /**
     * Decides whether images are decoded at a reduced size. Below Android P it always answers
     * true, so scaled decoding is used there. Otherwise the system's available memory is compared
     * against 128 MB; for example 96 MB available gives true.
     */
    public final boolean isLowMemory() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return true;
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) return false;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        long availMb = mi.availMem / (1024 * 1024);
        return availMb < 128;
    }

    /**
     * On the normal path the drawable is set by resource. On the low-memory path the resource is
     * decoded at a power-of-two sample size, and the bitmap is stored as the view's tag so
     * recycleImage can recognise it.
     */
    public final void loadScaledImage(ImageView view, int resId) {
        if (view == null) return;

        if (!isLowMemory()) { view.setImageResource(resId); return; }

        // In onCreate the views are not laid out yet and report zero size, so 512 pixels is used
        // as the target.
        int targetW = view.getWidth() > 0 ? view.getWidth() : 512;
        int targetH = view.getHeight() > 0 ? view.getHeight() : 512;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into opt and allocates no pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, opt);

        int imageHeight = opt.outHeight, imageWidth = opt.outWidth, inSampleSize = 1;

        if (imageHeight > targetH || imageWidth > targetW) {
            int halfH = imageHeight / 2, halfW = imageWidth / 2;
            // Doubles the sample size while the halved image still fits the target at the next
            // step. For a 2048 by 2048 image and a 512 target: halves are 1024; 1024/1 and 1024/2
            // are at least 512, giving 4; 1024/4 is 256, so the loop stops and the bitmap decodes
            // at 512 by 512.
            while ((halfH / inSampleSize) >= targetH && (halfW / inSampleSize) >= targetW) {
                inSampleSize *= 2;
            }
        }

        opt.inSampleSize = inSampleSize;
        opt.inJustDecodeBounds = false;

        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId, opt);
            if (bmp != null) { view.setImageBitmap(bmp); view.setTag(bmp); }
        } catch (OutOfMemoryError e) {
            // On running out of memory the decode is tried once more at twice the sample size; if
            // that also fails, the view keeps whatever image it had.
            opt.inSampleSize = inSampleSize * 2;
            try {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId, opt);
                if (bmp != null) { view.setImageBitmap(bmp); view.setTag(bmp); }
            } catch (OutOfMemoryError ignored) { }
        }
    }

    public final void recycleImage(ImageView imgView) {
        // Only a bitmap that loadScaledImage decoded itself (kept as the view's tag) is recycled.
        // An image from setImageResource is shared through the resource cache and is left alone.
        if (imgView == null) return;
        android.graphics.drawable.Drawable d = imgView.getDrawable();
        if (d instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
            if (bmp != null && bmp == imgView.getTag() && !bmp.isRecycled()) {
                // The drawable is removed before recycling so the view never draws a recycled
                // bitmap.
                imgView.setImageDrawable(null);
                bmp.recycle();
            }
        }
    }

    public final void applyStyle(int index) {
        // Falls back to the first style for an out-of-range index instead of throwing.
        if (index < 0 || index >= styles.length) index = 0;
        CompassStyle s = styles[index];

        loadScaledImage(needleImage, s.needleRes);
        loadScaledImage(dialImage, s.dialRes);

        int nextIdx = (index + 1) % styles.length;
        CompassStyle nextStyle = styles[nextIdx];
        // The style button previews the dial of the style it will switch to. With two styles, it
        // shows the dial that is not currently in use.
        loadScaledImage(styleButtonImage, nextStyle.dialRes);

        if (needleImage != null) {
            // Puts the new needle at the angle the previous one had, so changing style does not
            // make it jump to zero.
            needleImage.setRotation(currentAngle);
        }
    }

    public final void applyTheme(boolean night) {
        int nightRoot   = Color.parseColor("#0D1118");
        int nightCard   = Color.parseColor("#111722");
        int nightCard2  = Color.parseColor("#141B27");
        int nightStroke = Color.parseColor("#2A3342");

        int nightText   = Color.parseColor("#F5F7FA");
        int nightMuted  = Color.parseColor("#BFC9D6");
        int nightMuted2 = Color.parseColor("#94A3B8");
        int nightGreen  = Color.parseColor("#2FAE75");
        int nightHint   = Color.parseColor("#C5D0DD");

        int chipBgDark       = Color.parseColor("#162232");
        int chipTextDark     = Color.parseColor("#EDFFF3");
        int nightBtnFillTint = Color.parseColor("#1A2230");
        int nightBtnStroke   = Color.parseColor("#3B4658");

        int lightRoot   = Color.parseColor("#F3F6FB");
        int lightCard   = Color.parseColor("#FFFFFF");
        int lightCard2  = Color.parseColor("#FFFFFF");
        int lightStroke = Color.parseColor("#D7DEE8");

        int lightText2  = Color.parseColor("#0F172A");
        int lightMuted  = Color.parseColor("#334155");
        int lightMuted2 = Color.parseColor("#475569");
        int lightGreen  = Color.parseColor("#16A34A");
        int lightHint   = Color.parseColor("#0F172A");

        int chipLightBg   = Color.parseColor("#E6F4EA");
        int chipLightText = Color.parseColor("#166534");
        int compassBgLight = Color.parseColor("#F8FAFC");
        int compassStrokeLight = Color.parseColor("#CBD5E1");

        int lightBtnFill   = Color.parseColor("#ECFDF5");
        int lightBtnStroke = Color.parseColor("#22C55E");
        int lightBtnText   = Color.parseColor("#166534");

        // Each colour below chooses between the night and light value from the flag; the lookups
        // that follow are null-checked, so a layout without one of these ids still themes the
        // rest.
        int root = night ? nightRoot : lightRoot;
        int card = night ? nightCard : lightCard;
        int card2 = night ? nightCard2 : lightCard2;
        int stroke = night ? nightStroke : lightStroke;

        int primaryText = night ? nightText : lightText2;
        int secondaryText = night ? nightMuted : lightMuted;
        int mutedText = night ? nightMuted2 : lightMuted2;
        int accent = night ? nightGreen : lightGreen;
        int hintText = night ? nightHint : lightHint;

        int chipBg = night ? chipBgDark : chipLightBg;
        int chipTxt = night ? chipTextDark : chipLightText;
        int chipStroke = night ? accent : Color.parseColor("#22C55E");

        View rootView = findViewById(R.id.rootQibla);
        if (rootView != null) rootView.setBackgroundColor(root);

        View topGlow = findViewById(R.id.topGlow);
        // In light mode the glow is kept faint rather than hidden.
        if (topGlow != null) topGlow.setAlpha(night ? 1f : 0.12f);

        styleCard(findViewById(R.id.topBarCard), card, stroke);
        styleCard(findViewById(R.id.cardLocationTop), card2, stroke);
        styleCard(findViewById(R.id.cardAccuracyTop), card2, stroke);

        // In light mode the compass card uses its own background and stroke instead of the shared
        // card colours.
        if (night) {
            styleCard(findViewById(R.id.cardCompass), card, stroke);
        } else {
            styleCard(findViewById(R.id.cardCompass), compassBgLight, compassStrokeLight);
        }

        styleCard(findViewById(R.id.cardDeltaInfo), card2, stroke);
        styleCard(findViewById(R.id.cardMagnetic), card2, stroke);
        styleCard(findViewById(R.id.cardRefreshInfo), card2, stroke);
        styleCard(findViewById(R.id.cardHint), card, stroke);

        // The card is themed here instead of through styleCard, so only its tint and stroke
        // change, not its card background colour.
        com.google.android.material.card.MaterialCardView makkahCard = findViewById(R.id.cardMakkah);
        if (makkahCard != null) {
            if (night) {
                makkahCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0F3A32")));
                makkahCard.setStrokeColor(nightGreen);
            } else {
                makkahCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EAF7F0")));
                makkahCard.setStrokeColor(lightGreen);
            }
        }

        setTextColorById(R.id.tvToolbarTitle, primaryText);
        setTextColorById(R.id.tvToolbarSub, secondaryText);

        setTextColorById(R.id.tvLocationTitle, primaryText);
        setTextColorById(R.id.tvLocation, secondaryText);

        setTextColorById(R.id.tvAccuracyTitle, primaryText);

        // Status text colours are set separately from the accent so they stay readable against
        // their card in each theme.
        int accuracyValueColor = night ? Color.parseColor("#92F2B4") : Color.parseColor("#166534");
        setTextColorById(R.id.tvAccuracy, accuracyValueColor);

        int compassTitleColor = night ? Color.parseColor("#F5FFF9") : Color.parseColor("#064E3B");
        setTextColorById(R.id.tvMakkaTitle, compassTitleColor);

        int degColor = night ? Color.WHITE : Color.parseColor("#064E3B");
        setTextColorById(R.id.tvQiblaDegree, degColor);

        setTextColorById(R.id.tvDeltaTitle, primaryText);
        setTextColorById(R.id.tvDeltaBig, primaryText);
        setTextColorById(R.id.tvHeading, mutedText);
        setTextColorById(R.id.tvDirectionHintMini, accent);

        setTextColorById(R.id.tvMagneticTitle, primaryText);

        int statusColor = night ? Color.parseColor("#9EF0BE") : Color.parseColor("#166534");
        setTextColorById(R.id.tvAccuracyStatus, statusColor);

        setTextColorById(R.id.tvLastUpdate, secondaryText);

        setTextColorById(R.id.tvHintIcon, mutedText);
        setTextColorById(R.id.tvHint, hintText);

        if (alignedChip != null) {
            alignedChip.setChipBackgroundColor(ColorStateList.valueOf(chipBg));
            alignedChip.setChipStrokeColor(ColorStateList.valueOf(chipStroke));
            alignedChip.setChipStrokeWidth(1f);
            alignedChip.setTextColor(chipTxt);
            // Redraws the chip so the new colours show at once.
            alignedChip.invalidate();
        }

        if (accuracyProgress != null) {
            int trackColor = night ? Color.parseColor("#253042") : Color.parseColor("#E5E7EB");
            accuracyProgress.setTrackColor(trackColor);
            accuracyProgress.setIndicatorColor(accent);
        }

        if (refreshButton != null) {
            if (night) {
                refreshButton.setTextColor(nightText);
                refreshButton.setBackgroundTintList(ColorStateList.valueOf(nightBtnFillTint));
                refreshButton.setStrokeColor(ColorStateList.valueOf(nightBtnStroke));
            } else {
                refreshButton.setTextColor(lightBtnText);
                refreshButton.setBackgroundTintList(ColorStateList.valueOf(lightBtnFill));
                refreshButton.setStrokeColor(ColorStateList.valueOf(lightBtnStroke));
            }
        }
    }

    public final void setTextColorById(int id, int color) {
        TextView tv = findViewById(id);
        if (tv != null) tv.setTextColor(color);
    }

    // =========================
    //        LOCATION
    // =========================

    public final void requestLocation(boolean freshFix) {
        // false takes the cached-location path and returns early. true asks for a fresh
        // high-accuracy fix below.
        if (!freshFix) {
            // Both listener pairs are attached to the same task, and the QiblaLocationListener
            // instances run alongside the inline handlers below. A null result means the provider
            // has no cached fix yet.
            locationClient.getLastLocation()
                    .addOnSuccessListener(new QiblaLocationListener(this, 0))
                    .addOnFailureListener(new QiblaLocationListener(this, 1))
                    .addOnSuccessListener(newLocation -> {
                        if (newLocation != null) {
                            location = newLocation;
                            // Age in minutes from the fix time to now: a fix taken 90000 ms ago
                            // gives 1.5, which the format rounds to 2.
                            double ageMin = (System.currentTimeMillis() - newLocation.getTime()) / 60000.0;
                            locationView.setText(String.format(Locale.getDefault(),
                                    "الموقع: %.2f م (عمر %.0f د)", newLocation.getAccuracy(), ageMin));
                            // Passing the already smoothed heading adds no change to the smoothing
                            // (its delta is zero) but recomputes the bearing for the new location.
                            // updateHeading returns early when no heading has arrived yet.
                            runOnUiThread(() -> updateHeading(smoothedHeading));
                        } else {
                            locationView.setText("الموقع: لا يوجد موقع مؤقت (ميكرو)");
                        }
                    })
                    .addOnFailureListener(e -> {
                        locationView.setText("الموقع: فشل جلب الموقع المؤقت (ميكرو)");
                    });
            return;
        }

        // A null cancellation token is passed, so the request cannot be cancelled from here.
        locationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(new QiblaLocationListener(this, 2))
                .addOnFailureListener(new QiblaLocationListener(this, 2))
                .addOnSuccessListener(newLocation -> {
                    if (newLocation != null) {
                        // Same handling as the cached path: store the fix, show its accuracy in
                        // metres and its age in minutes, then redraw with the new location.
                        location = newLocation;
                        double ageMin = (System.currentTimeMillis() - newLocation.getTime()) / 60000.0;
                        locationView.setText(String.format(Locale.getDefault(),
                                "الموقع: %.2f م (عمر %.0f د)", newLocation.getAccuracy(), ageMin));
                        runOnUiThread(() -> updateHeading(smoothedHeading));
                    } else {
                        locationView.setText("الموقع: لا يوجد موقع حالي");
                    }
                })
                .addOnFailureListener(e -> {
                    locationView.setText("الموقع: تعذر جلب الموقع الحالي");
                });
    }

    // =========================
    //       SENSORS
    // =========================

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied because the event's array belongs to the sensor framework and
            // must not be kept.
            System.arraycopy(event.values, 0, accelValues, 0, 3);
            hasAccel = true;

            if (accelValues != null) {
                if (!accelReady) {
                    // The first reading seeds the filter so it does not start from zero and slowly
                    // climb toward gravity.
                    System.arraycopy(accelValues, 0, smoothedAccel, 0, 3);
                    accelReady = true;
                } else {
                    // Exponential smoothing with factor 0.18: a jump of z from 9.8 to 0 moves the
                    // smoothed value only to about 8.0 on the next event.
                    float k = 0.18f;
                    smoothedAccel[0] += k * (accelValues[0] - smoothedAccel[0]);
                    smoothedAccel[1] += k * (accelValues[1] - smoothedAccel[1]);
                    smoothedAccel[2] += k * (accelValues[2] - smoothedAccel[2]);
                }
                // hysteresis: show the info image while the phone is held upright
                float az = Math.abs(smoothedAccel[2]);
                // Two thresholds keep the screen from flickering: hidden info appears once |z|
                // drops below 4.5, and shown info hides only once |z| rises above 6.2. A reading
                // of 5.0 leaves either state as it is. Lying flat gives about 9.8, so the compass
                // shows.
                boolean newInfoVisible = infoVisible ? !(az > 6.2f) : (az < 4.5f);
                if (newInfoVisible != infoVisible) {
                    // Visibility is touched only when the state flips, not on every event.
                    infoVisible = newInfoVisible;
                    if (infoVisible) {
                        if (infoImage != null) infoImage.setVisibility(View.VISIBLE);
                        if (needleImage != null) needleImage.setVisibility(View.GONE);
                        if (alignRingImage != null) alignRingImage.setVisibility(View.GONE);
                        if (dialImage != null) dialImage.setVisibility(View.GONE);
                    } else {
                        if (infoImage != null) infoImage.setVisibility(View.GONE);
                        if (needleImage != null) needleImage.setVisibility(View.VISIBLE);
                        if (alignRingImage != null) alignRingImage.setVisibility(View.VISIBLE);
                        if (dialImage != null) dialImage.setVisibility(View.VISIBLE);
                    }
                }
            }

        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Magnetometer events only store the reading; the heading is computed in the shared
            // block below once both sensors have reported.
            System.arraycopy(event.values, 0, magValues, 0, 3);
            hasMag = true;

        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // The rotation vector drives the heading only when one of the accelerometer or
            // magnetometer is missing; otherwise its events fall through to the
            // accelerometer/magnetometer computation below.
            if (accelerometer == null || magnetometer == null) {
                float[] rotMat = new float[9];
                SensorManager.getRotationMatrixFromVector(rotMat, event.values);
                float[] out = new float[3];
                SensorManager.getOrientation(rotMat, out);

                // getOrientation gives the azimuth in radians from -π to π; adding 360 before the
                // modulo maps it to [0, 360), so -90 becomes 270.
                float azimuth = ((float) Math.toDegrees(out[0]) + 360f) % 360f;
                updateHeading(azimuth);
                return;
            }
        }

        if (hasAccel && hasMag) {
            float[] R = new float[9], I = new float[9];
            float sensedHeading = Float.NaN;
            // getRotationMatrix returns false when the readings cannot give a matrix, for example
            // in free fall. The heading then stays NaN and no update is made.
            if (SensorManager.getRotationMatrix(R, I, accelValues, magValues)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                sensedHeading = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
            }
            if (!Float.isNaN(sensedHeading)) updateHeading(sensedHeading);
        }
    }

    public final void updateHeading(float rawHeading) {
        if (infoVisible) return;
        // No heading yet (a location fix before the first sensor reading): a NaN would stick in
        // currentAngle and stop the needle for good.
        if (Float.isNaN(rawHeading)) return;

        long now = android.os.SystemClock.elapsedRealtime();
        // Updates closer together than 20 ms are dropped, which limits needle animations to about
        // 50 per second.
        if (now - lastUpdateMillis < 20) return;
        lastUpdateMillis = now;

        if (!Float.isNaN(smoothedHeading)) {
            // Signed shortest difference in (-180, 180]. With smoothed 350 and raw 10: (10 - 350 +
            // 540) % 360 - 180 = 20, so smoothing moves toward 360/0 instead of back through 180.
            float delta = ((rawHeading - smoothedHeading + 540f) % 360f) - 180f;
            float alpha = 0.12f;
            // Moves 12 percent of the way each update. In the example above, 350 + 2.4 gives
            // 352.4, and the outer +360 and % 360 keep the result in range when it crosses 0.
            smoothedHeading = (smoothedHeading + alpha * delta + 360f) % 360f;
        } else {
            smoothedHeading = rawHeading;
        }

        float heading = (smoothedHeading + 360f) % 360f;

        float qiblaDegrees = Float.NaN;
        if (location != null) {
            // Bearing from the current fix to the fixed target coordinates, in degrees clockwise
            // from north.
            qiblaDegrees = (float) calculateQiblaAccurate(
                    location.getLatitude(), location.getLongitude(),
                    21.422487, 39.826206);
            qiblaDegreeView.setText(String.format(Locale.getDefault(), "%.0f°", qiblaDegrees));
        } else {
            qiblaDegreeView.setText("—°");
        }

        headingView.setText(
                String.format(Locale.getDefault(), "الاتجاه الحالي: %.0f°", heading)
        );

        if (!Float.isNaN(qiblaDegrees)) {
            // Signed turn from the current heading to the target in (-180, 180]. With target 10
            // and heading 350 it is 20, a positive value that picks the turn-right message. Within
            // 5 degrees either side counts as aligned.
            float diff = ((qiblaDegrees - heading + 540f) % 360f) - 180f;
            boolean isAligned = Math.abs(diff) <= 5f;

            updateAlignment(diff, isAligned);

            if (deltaView != null) {
                deltaView.setText(String.format(Locale.getDefault(), "%.0f°", Math.abs(diff)));
            }
            if (directionHintView != null) {
                if (isAligned) directionHintView.setText("تمت المحاذاة ✅");
                else directionHintView.setText(diff > 0 ? "لف يمينًا قليلًا" : "لف يسارًا قليلًا");
            }

            // Target angle relative to the phone in [0, 360); the second +360 and % 360 keep it
            // non-negative.
            float relTarget = (((qiblaDegrees - heading) + 360f) % 360f + 360f) % 360f;

            // The needle turns by the shortest arc from where it is now. With currentAngle 340 and
            // relTarget 20, delta is 40, so it animates from 340 to 380 instead of back through
            // 320 degrees.
            float delta = ((relTarget - currentAngle + 540f) % 360f) - 180f;
            float newAngle = currentAngle + delta;

            // Each update cancels the running animation and starts a 160 ms one from the stored
            // angle, so frequent updates chain smoothly.
            if (rotationAnimator != null) rotationAnimator.cancel();
            rotationAnimator = ValueAnimator.ofFloat(currentAngle, newAngle);
            rotationAnimator.setDuration(160);
            rotationAnimator.setInterpolator(new DecelerateInterpolator());
            rotationAnimator.addUpdateListener(new TargetAnimatorListener(0, this));
            rotationAnimator.start();
            // The stored angle jumps to the end value at once and is normalised (380 becomes 20),
            // while the animator still runs to the unnormalised value.
            currentAngle = newAngle;
            currentAngle = (currentAngle + 360f) % 360f;

        } else {
            // Without a location there is no target, so the ring is hidden and the chip shows the
            // not-aligned text.
            updateAlignment(0, false);
            if (deltaView != null) deltaView.setText("—°");
            if (directionHintView != null) directionHintView.setText("بانتظار الموقع");
        }
    }

    public final void updateAlignment(float diff, boolean isAligned) {
        if (alignRingImage != null) {
            if (isAligned) {
                // The ring is tinted and shown only while aligned and is otherwise fully
                // transparent, so it keeps its place in the layout.
                alignRingImage.setColorFilter(0xFF16A34A, PorterDuff.Mode.SRC_IN);
                alignRingImage.setAlpha(1f);
            } else {
                alignRingImage.setAlpha(0f);
            }
        }

        // alignedChip is used without a null check here, unlike the ring above.
        if (isAligned) {
            alignedChip.setText("تمت المحاذاة ✅");
        } else {
            String msg = diff > 0 ? "لف يمينًا قليلًا" : "لف يسارًا قليلًا";
            alignedChip.setText(msg);
        }

        // Vibrates once when alignment is gained, not again while it is held.
        if (isAligned && !aligned) {
            getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        }
        aligned = isAligned;
    }

    public final void updateAccuracyStatus(int status) {
        String sLabel;
        int percent;
        // Each sensor accuracy level maps to a label and a progress value: high 95, medium 65, low
        // 35, and any other value, unreliable included, 15.
        switch (status) {
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                sLabel = "ممتازة"; percent = 95; break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                sLabel = "متوسطة"; percent = 65; break;
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                sLabel = "ضعيفة"; percent = 35; break;
            default:
                sLabel = "غير موثوقة"; percent = 15; break;
        }

        accuracyView.setText("درجة الضبط: " + sLabel);
        accuracyProgress.setProgress(percent);
        if (accuracyStatusView != null) accuracyStatusView.setText(sLabel);

        // Low and unreliable share the calibration tip, medium gets a lighter tip, and high gets
        // the steady-hold tip.
        if (status == SensorManager.SENSOR_STATUS_UNRELIABLE ||
                status == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
            hintView.setText("نصيحة: حرّك الهاتف رقم 8 وابتعد عن المعادن/المغناطيس لتحسين الضبط.");
        } else if (status == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
            hintView.setText("نصيحة: الدقة جيدة، يمكنك تحسينها قليلًا بحركة 8.");
        } else {
            hintView.setText("نصيحة: ممتاز! وجّه الهاتف بثبات للحصول على أفضل نتيجة.");
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int newAccuracy) {
        // Only the magnetometer's accuracy is shown, since it sets how trustworthy the heading is.
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            accuracy = newAccuracy;
            updateAccuracyStatus(newAccuracy);
        }
    }

    /**
     * Initial great-circle bearing from the user to the target, computed as atan2 of the east and
     * north components in radians. Example: at the same longitude as the target but south of it,
     * λ2 - λ1 is 0, so y is 0 and x is positive, θ is 0, and the bearing is 0° (due north).
     */
    private static double calculateQiblaAccurate(double userLat, double userLon, double kaabaLat, double kaabaLon) {
        double φ1 = Math.toRadians(userLat);
        double λ1 = Math.toRadians(userLon);
        double φ2 = Math.toRadians(kaabaLat);
        double λ2 = Math.toRadians(kaabaLon);

        double y = Math.sin(λ2 - λ1) * Math.cos(φ2);
        double x = Math.cos(φ1) * Math.sin(φ2) - Math.sin(φ1) * Math.cos(φ2) * Math.cos(λ2 - λ1);
        double θ = Math.atan2(y, x);
        // atan2 returns degrees in (-180, 180]; adding 360 before the modulo maps the bearing to
        // [0, 360).
        return (Math.toDegrees(θ) + 360.0) % 360.0;
    }
}
