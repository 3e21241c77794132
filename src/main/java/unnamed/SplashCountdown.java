/*
 * Drives the splash screen. A countdown ticking every 50 ms updates a progress bar and percentage
 * text. When it ends, it sets the activity's flowStarted flag and asks the application to show its
 * app-open ad, with this object as listener. Once the ad is done, it opens the home screen and
 * finishes the splash.
 */
package unnamed;

import android.content.Intent;
import android.os.CountDownTimer;

import com.dorroza.mgrabat.Activity_Home_main;
import com.dorroza.mgrabat.Activity_Splash;
import com.dorroza.mgrabat.GlobalVar;

/** The splash's countdown: progress in percent while it runs; at the end the app-open ad, then the home screen. */
public final class SplashCountdown extends CountDownTimer implements AdShowListener {
    public final Activity_Splash activity;
    public final long totalMillis;

    public SplashCountdown(Activity_Splash activity, long millisInFuture, long totalMillis) {
        // The second argument, 50, is the tick interval in milliseconds.
        super(millisInFuture, 50);
        this.activity = activity;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This is the percent of totalMillis already elapsed. For example, with a total of 3000
        // and 1500 left, (3000-1500)*100/3000 = 50. Multiplying before dividing keeps the integer
        // result exact enough.
        showProgress((int) ((totalMillis - millisUntilFinished) * 100 / totalMillis));
    }

    @Override
    public void onFinish() {
        // Progress is set to 100 explicitly, because the last tick can land short of it.
        showProgress(100);
        activity.flowStarted = true;
        ((GlobalVar) activity.getApplication()).showAppOpenAd(activity, this);
    }

    private void showProgress(int percent) {
        activity.progressBar.setProgress(percent);
        activity.progressText.setText(percent + "%");
    }

    @Override
    public void onAdFinished() {
        activity.startActivity(new Intent(activity, Activity_Home_main.class));
        activity.finish();
    }
}
