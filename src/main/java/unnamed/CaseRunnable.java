/*
 * Runs one deferred action chosen by an integer index, using a receiver and an argument stored
 * when the runnable is built. Each case casts those two objects to the types it expects and then
 * works on them. Several cases complete a task source with either a result or the caught
 * exception, so those failures do not leave run(). Two cases end the whole process after starting
 * the launch activity. Any index with no case of its own finishes a scheduler job.
 */
package unnamed;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.os.Trace;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorroza.mgrabat.Activity_Home_main;
import com.dorroza.mgrabat.Activity_MainBook;
import com.dorroza.mgrabat.R;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

// Runs one of several deferred actions, selected by caseIndex, on receiver and argument.
public final class CaseRunnable implements Runnable {
    /**
     * Picks the branch in run(); any value other than 0 to 28 takes the default branch, which
     * treats receiver as a JobInfoSchedulerService.
     */
    public final int caseIndex;
    /**
     * Cast to a different type in each case, so a receiver that does not match caseIndex throws
     * ClassCastException only when run() executes.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * The argument order is receiver, index, argument, which differs from the field order.
     */
    public CaseRunnable(Object receiver, int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;

    }

    @Override
    public final void run() {
        // Cases 0 and 4 return instead of breaking; the effect is the same because nothing follows
        // the switch except a return.
        switch (this.caseIndex) {
            case 0:
                ExperimentManager experimentManager = (ExperimentManager) this.receiver;
                ExperimentRecord experimentRecord = (ExperimentRecord) this.argument;
                // getClass() here only makes a null receiver fail with NullPointerException before
                // the try block.
                experimentManager.getClass();

                // Only ExperimentException is caught and logged; any other exception from
                // reporting leaves run().
                try {
                    DebugLog.info("Updating active experiment: ".concat(experimentRecord.toString()));
                    // The start time is treated as epoch milliseconds and wrapped in a Date. The
                    // other record fields are passed through unchanged.
                    experimentManager.abTesting.reportActiveExperiment(new ExperimentInfo(experimentRecord.experimentId(), experimentRecord.variantId(), experimentRecord.triggerEvent(), new Date(experimentRecord.startTimeMillis()), experimentRecord.triggerTimeoutMillis(), experimentRecord.timeToLiveMillis()));
                } catch (ExperimentException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }

                return;
            case 1:
                Activity_Home_main homeActivity = (Activity_Home_main)this.receiver;
                Dialog homeDialog = (Dialog)this.argument;
                // The dialog is dismissed before the relaunch intent is built.
                homeDialog.dismiss();
                // Restart the app from its launch activity
                android.content.Intent homeIntent = homeActivity.getPackageManager().getLaunchIntentForPackage(homeActivity.getPackageName());
                // getLaunchIntentForPackage may return null; in that case no activity starts, but
                // the process still exits below.
                if (homeIntent != null) {
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeActivity.startActivity(homeIntent);
                }
                // System.exit ends the process, so the break is never reached; the relaunch
                // depends entirely on startActivity being issued first.
                System.exit(0);
                break;
            case 2:
                Activity_MainBook bookActivity = (Activity_MainBook)this.receiver;
                Dialog bookDialog = (Dialog)this.argument;
                // Same dismiss, relaunch and exit sequence as case 1, here for the book activity.
                bookActivity.getClass();
                bookDialog.dismiss();
                android.content.Intent bookIntent = bookActivity.getPackageManager().getLaunchIntentForPackage(bookActivity.getPackageName());
                if (bookIntent != null) {
                    bookIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    bookActivity.startActivity(bookIntent);
                }
                System.exit(0);
                break;
            case 3:
                Activity_MainBook scrollActivity = (Activity_MainBook)this.receiver;
                ScrollView scrollView = (ScrollView)this.argument;
                // Scrolls vertically to savedScrollY, read when this runs rather than when it was
                // posted; x stays 0.
                scrollView.scrollTo(0, scrollActivity.savedScrollY);
                break;
            case 4:
                InterstitialCallback interstitialCallback = (InterstitialCallback) this.receiver;
                FullScreenError error = (FullScreenError) this.argument;
                AdsManager adsManager = interstitialCallback.listener.manager;
                // The failure is handled only while the host activity is still alive; otherwise it
                // is dropped without logging.
                if (!adsManager.activity.isDestroyed() && !adsManager.activity.isFinishing()) {
                    Log.e("AdsManager", "AdMob interstitial failed to show: ".concat(error.message));
                    // The failed interstitial and the showing flag are cleared before the pending
                    // action runs and before a fresh load is requested.
                    adsManager.adMobInterstitial = null;
                    adsManager.showing = false;
                    adsManager.runPendingAction();
                    adsManager.loadAdMobInterstitial();
                }

                return;
            case 5:
                ((PendingReceiver) this.receiver).deliver((PendingItem) this.argument);
                break;
            case 6:
                RequestFinishedListener requestListener = (RequestFinishedListener) this.receiver;
                HttpResponseHolder requestInfo = (HttpResponseHolder) this.argument;
                // The catch keeps a failing listener from breaking the thread that runs this task;
                // the error is only logged.
                try {
                    requestListener.onRequestFinished(requestInfo);
                } catch (Exception e) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                }

                break;
            case 7:
                OrderedTaskQueue taskQueue = (OrderedTaskQueue) this.receiver;
                Runnable task = (Runnable) this.argument;

                // finally makes the queue advance to its next task even if this task throws; that
                // exception still propagates afterward.
                try {
                    task.run();
                } finally {
                    taskQueue.runNext();
                }

                break;
            case 8:
                // Cases 8 to 11 pass the receiver and argument, cast, to static helpers without
                // changing them.
                AppLovinAdServiceImpl.e((AppLovinAdLoadListener) this.receiver, (com.applovin.impl.sdk.ad.b) this.argument);
                break;
            case 9:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.receiver, (AppLovinAd) this.argument);
                break;
            case 10:
                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.receiver, (Long) this.argument);
                break;
            case 11:
                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) this.receiver, (com.applovin.impl.r2) this.argument);
                break;

            case 12:
                NetworkCallbackHandler ncb = (NetworkCallbackHandler) this.receiver;
                ConnectivityManager cm = (ConnectivityManager)this.argument;
                BillingManager bm = ncb.billingManager;
                // The callback is unregistered only when the flag is set and a callback is stored.
                // finally clears both the flag and the reference even if unregistering fails, so
                // it is not retried. If the flag is set but the callback is null, the flag stays
                // set. Purchases are queried in every case.
                if (bm.callbackRegistered) {
                    NetworkCallbackHandler callback = (NetworkCallbackHandler) bm.networkCallback;
                    if (callback != null) {
                        try {
                            cm.unregisterNetworkCallback(callback);
                            Log.d("BillingManager", "NetworkCallback unregistered");
                        } catch (Exception e) {
                            Log.e("BillingManager", "Failed to unregister: " + e.getMessage());
                        } finally {
                            bm.callbackRegistered = false;
                            bm.networkCallback = null;
                        }
                    }
                }
                bm.queryPurchases();
                break;
            case 13:
                WorkManagerImpl workManager = (WorkManagerImpl) this.receiver;
                UUID workUuid = (UUID) this.argument;
                // Work is cancelled by the UUID's string form.
                String workId = workUuid.toString();
                SharedUtils.cancelWorkRecursively(workManager, workId);
                break;
            case 14:
                WorkDatabase db = (WorkDatabase) this.receiver;
                WorkManagerImpl request = (WorkManagerImpl) this.argument;
                WorkSpecDao dao = db.workSpecDao();
                dao.getClass();

                // Each unfinished work id reported by the DAO is cancelled in turn through the
                // argument's WorkManagerImpl.
                for (String unfinishedId : dao.getAllUnfinishedWork()) {
                    SharedUtils.cancelWorkRecursively(request, unfinishedId);
                }

                break;
            case 15:
                LazyProvider lazyProvider = (LazyProvider) this.receiver;
                ComponentProvider provided = (ComponentProvider) this.argument;
                // Allows one provide: while the delegate is still EMPTY, the handler is taken and
                // the delegate is replaced under the lock, and the handler is then called outside
                // the lock. A second call reaches the failure branch.
                if (lazyProvider.delegate == LazyProvider.EMPTY) {
                    DeferredHandler handler;
                    synchronized(lazyProvider) {
                        handler = lazyProvider.handler;
                        lazyProvider.handler = null;
                        lazyProvider.delegate = provided;
                    }

                    handler.handle(provided);
                } else {
                    StateChecks.fail("provide() can be called only once.");
                }
                break;
            case 16:
                LazyUnmodifiableSet lazyUnmodifiableSet = (LazyUnmodifiableSet) this.receiver;
                ComponentProvider setProvider = (ComponentProvider) this.argument;
                // Under the lock, the provider is queued until the set is resolved; after that,
                // its value is fetched and added at once, still inside the lock.
                synchronized (lazyUnmodifiableSet) {
                    if (lazyUnmodifiableSet.resolved == null) {
                        lazyUnmodifiableSet.pending.add(setProvider);
                    } else {
                        lazyUnmodifiableSet.resolved.add(setProvider.get());
                    }

                }
                break;
            case 17:
                List<ResolvedEntry> entries = (List<ResolvedEntry>) this.receiver;
                ValueContext valueContext = (ValueContext) this.argument;

                // Every entry is tested against the same context value. Each sink receives either
                // a Matched that wraps the checker's result or the shared NoMatch instance.
                for (ResolvedEntry entry : entries) {
                    Object value = valueContext.value;
                    EqualityChecker checker = entry.checker;
                    MatchResult result = checker.matches(value) ? new Matched(checker.result()) : NoMatch.INSTANCE;
                    ResultSink sink = entry.sink;
                    sink.getClass();
                    sink.post(result);
                }
                break;
            case 18:
                PreferenceStore store = (PreferenceStore) this.receiver;
                String key = (String) this.argument;
                // Stores FALSE under the given key.
                store.set(key, Boolean.FALSE);
                break;
            case 19:
                WorkerThreadPolicy workerPolicy = (WorkerThreadPolicy) this.receiver;
                Runnable wrapped = (Runnable) this.argument;
                // The priority and, when present, the StrictMode policy are applied to the current
                // thread before the wrapped task runs, and they remain in force on that thread
                // afterward. A null policy leaves the thread's existing policy.
                android.os.Process.setThreadPriority(workerPolicy.priority);
                StrictMode.ThreadPolicy policy = workerPolicy.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }

                wrapped.run();
                break;
            case 20:
                DateInputHolder dateHolder = (DateInputHolder) this.receiver;
                String pattern = (String) this.argument;
                Context context = dateHolder.textInputLayout.getContext();
                String missingFormat = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces become non-breaking spaces, so a pattern such as "d MMM yyyy" is shown as
                // one unbroken unit.
                String format = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', '\u00a0'));
                // The example shows today's date formatted with the holder's own date format.
                String example = String.format(context.getString(R.string.mtrl_picker_invalid_format_example), dateHolder.dateFormat.format(new Date(CalendarUtils.today().getTimeInMillis())).replace(' ', '\u00a0'));
                // The three messages are joined with newlines into one error shown on the input
                // layout.
                dateHolder.textInputLayout.setError(missingFormat + "\n" + format + "\n" + example);
                dateHolder.editText.getError();
                dateHolder.dateValidator.getClass();
                // The invalid listener is notified after the error text is set.
                dateHolder.invalidListener.onInvalid();
                break;
            case 21:
                Callable callable = (Callable) this.receiver;
                TaskResultSource resultSource = ((CallableHolder) this.argument).result;

                // The source receives either the callable's value or its Exception; an Error is
                // not caught and propagates.
                try {
                    resultSource.setResult(callable.call());
                } catch (Exception e) {
                    resultSource.setException(e);
                }

                break;
            case 22:
                ((IntentReceiver) this.receiver).handleIntent((Intent) this.argument);
                break;
            case 23:
                FirebaseMessaging messaging = (FirebaseMessaging) this.receiver;
                TaskCompletionSource tokenTask = (TaskCompletionSource) this.argument;

                // Same result-or-exception completion, applied to the token task.
                try {
                    tokenTask.setResult(messaging.a());
                } catch (Exception e) {
                    tokenTask.setException(e);
                }
                break;
            case 24:
                BlockingValueSource valueSource = (BlockingValueSource) this.receiver;
                TaskCompletionSource valueTask = (TaskCompletionSource) this.argument;

                try {
                    // getBlocking() runs on the thread executing this case, and its outcome
                    // completes the task.
                    valueTask.setResult(valueSource.getBlocking());
                } catch (Exception e) {
                    valueTask.setException(e);
                }
                break;
            case 25:
                // Hands the bitmap and image view to a static helper.
                ImageViewUtils.b((ImageView) this.receiver, (Bitmap) this.argument);
                break;
            case 26:
                String label = (String) this.receiver;
                UploadCallback uploadCallback = (UploadCallback) this.argument;
                // The trace section is opened before the callback runs. If the callback throws,
                // the section is still ended, any failure in ending it is attached as suppressed,
                // and the original throwable is rethrown.
                TraceUtils.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + label + " running callback");

                try {
                    uploadCallback.run();
                } catch (Throwable failure) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        failure.addSuppressed(suppressed);
                    }

                    throw failure;
                }

                Trace.endSection();
                break;
            case 27:
                JavaUrlRequest redirectedRequest = (JavaUrlRequest) this.receiver;
                RedirectRequest redirect = (RedirectRequest) this.argument;
                // getClass() makes a null dispatcher fail here, before currentUrl is used.
                RedirectDispatcher dispatcher = redirectedRequest.dispatcher;
                String currentUrl = redirectedRequest.currentUrl;
                dispatcher.getClass();
                // currentUrl is read now and passed along, so a later change to the request's
                // field does not affect this dispatch.
                dispatcher.execute(new IndexedRunnable(6, dispatcher, redirect, currentUrl), "onRedirectReceived");
                break;
            case 28:
                JavaUrlRequest urlRequest = (JavaUrlRequest) this.receiver;
                ReadRequest readRequest = (ReadRequest) this.argument;
                // The read is wrapped in an UploadCallback with mode 2 and handed to the request's
                // own executor under the name "read".
                urlRequest.runOnExecutor("read", new UploadCallback(urlRequest, readRequest, 2));
                break;
            default:
                // The job is marked finished with needsReschedule set to false.
                JobService jobService = (JobInfoSchedulerService) this.receiver;
                JobParameters jobParameters = (JobParameters) this.argument;
                jobService.jobFinished(jobParameters, false);
        }

        return;
    }
}
