/*
 * Runs the splash screen: a countdown whose length depends on subscription state runs while an
 * in-app update check goes out through the Play Core client. The countdown starts in onCreate and
 * restarts in onResume. It is cancelled in onPause and onDestroy, and restarted in
 * onActivityResult when the update request code returns without RESULT_OK. flowStarted and
 * awaitingUpdate gate the restart in onResume. A successful update check hands its result to
 * UpdateCheckListener together with this activity.
 */
package com.dorroza.mgrabat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import unnamed.UpdateError;
import unnamed.UpdateCheckListener;
import unnamed.SplashCountdown;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.Logger;
import unnamed.PlayCoreClient;
import unnamed.UpdateModule;
import unnamed.UpdateHandler;
import unnamed.UpdateContext;
import unnamed.UpdateManagerHolder;
import androidx.activity.EdgeToEdge;
import unnamed.UpdateComponent;
import unnamed.SubscriptionHolder;
import unnamed.SubscriptionState;
import unnamed.UpdateRequest;

public class Activity_Splash extends AppCompatActivity {

    /**
     * onActivityResult matches on this code to recognize the update flow's result.
     */
    public static final int UPDATE_REQUEST_CODE = 123;
    public ProgressBar progressBar;
    public TextView progressText;
    public SplashCountdown countdownTimer;
    public boolean awaitingUpdate = false;
    public SubscriptionHolder appConfig;
    /**
     * Countdown length in seconds: 1 when subscribed, otherwise 5. It is recomputed in onCreate
     * and onResume.
     */
    public long timeoutSeconds = 5;
    public boolean flowStarted = false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_REQUEST_CODE) {
            awaitingUpdate = false;
            // Any result other than RESULT_OK restarts the countdown with the last computed
            // timeout.
            if (resultCode != RESULT_OK) {
                startCountdown(timeoutSeconds);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);

        appConfig = SubscriptionHolder.getInstance(this);

        timeoutSeconds = ((SubscriptionState) appConfig.state).isSubscribed() ? 1 : 5;

        startCountdown(timeoutSeconds);

        // Lazily create the shared update module
        UpdateModule updateModule;
        // Locking on the holder class means concurrent first calls still create and share a single
        // UpdateModule.
        synchronized (UpdateManagerHolder.class) {
            updateModule = UpdateManagerHolder.instance;
            if (updateModule == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred, and the activity is used only if it is
                // null.
                UpdateContext updateContext = new UpdateContext(applicationContext == null ? this : applicationContext, false);
                updateModule = UpdateManagerHolder.instance = new UpdateModule(updateContext);
            }
        }
        UpdateComponent updateComponent = (UpdateComponent) updateModule.provider.get();

        // Request the update info for this package
        PlayCoreClient client = updateComponent.service;
        String packageName = updateComponent.context.getPackageName();
        Logger logger = PlayCoreClient.LOGGER;
        UpdateHandler handler = client.connection;
        Task task;
        // With no connection the task fails at once with code -9 and only a log line. Only a
        // success listener is attached, so the countdown started above carries on alone.
        if (handler == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", Logger.format(logger.tag, "onError(%d)", args));
            }
            task = Tasks.forException(new UpdateError(-9, 1));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            UpdateRequest request = new UpdateRequest(client, source, packageName, source);
            UpdateRequest wrappedRequest = new UpdateRequest(handler, source, source, request);
            // The request runs on the connection's handler, and its completion source supplies the
            // task.
            handler.getHandler().post(wrappedRequest);
            task = source.getTask();
        }
        task.addOnSuccessListener(new UpdateCheckListener(this, updateComponent));
    }

    public final void startCountdown(long seconds) {
        // Cancelling first keeps at most one timer alive, since onCreate and onResume each start
        // one.
        if (countdownTimer != null) countdownTimer.cancel();

        // Both arguments are seconds times 1000; for example, 5 seconds gives 5000 and 5000.
        countdownTimer = new SplashCountdown(this, seconds * 1000, seconds * 1000);
        countdownTimer.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A countdown cancelled in onPause restarts here with its full duration, not the time that
        // was left.
        if (!flowStarted && !awaitingUpdate) {
            long seconds= ((SubscriptionState) appConfig.state).isSubscribed()? 1 : 5;
            timeoutSeconds = seconds;
            startCountdown(seconds);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (countdownTimer != null) countdownTimer.cancel();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) countdownTimer.cancel();
    }
}
