/*
 * Packs many different deferred actions into one Runnable: a constructor records an integer task
 * id and up to four arguments, and run() switches on that id, casts the arguments back to the
 * types that case expects and does the work. A few cases hold their own logic: falling back
 * between two banner views, handing an event to a named transport backend, running an action
 * inside an optional trace section, rescheduling a work spec and writing session metadata. The
 * rest pass the arguments on to a static method. All fields are final and run() keeps no state of
 * its own between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    // Selects which deferred action run() performs with the four captured arguments.
    public final int taskId;

    /**
     * The slots are untyped and their meaning depends on taskId; nothing checks them at
     * construction, so a wrong type only fails with ClassCastException when run() casts it.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg;

    /**
     * The parameter order differs from the slot order: result is the last parameter but is stored
     * in secondArg, because case 1 reads it from there.
     */
    public TaskRunnable(BannerLoadListener bannerListener, FrameLayout adContainer, MaxAdView appLovinBanner, LoadResult result) {
        this.taskId = 1;
        this.firstArg = bannerListener;
        this.secondArg = result;
        this.thirdArg = adContainer;
        this.fourthArg = appLovinBanner;
    }

    /**
     * Task 7 only. The Tracer argument is not stored.
     */
    public TaskRunnable(Tracer tracer, String sectionName, Action action, ResultCallback resultCallback, Completion completion) {
        this.taskId = 7;
        this.firstArg = sectionName;
        this.secondArg = action;
        this.thirdArg = resultCallback;
        this.fourthArg = completion;
    }

    /**
     * The caller must pass, in each slot, the type that the case for taskId casts it to.
     */
    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no case ever falls through into the next one.
        switch (taskId) {
            case 0:
                BannerLoadListener bannerListener = (BannerLoadListener) firstArg;
                AdError adError = (AdError) secondArg;
                FrameLayout adContainer = (FrameLayout) thirdArg;
                MaxAdView appLovinBanner = (MaxAdView) fourthArg;

                // The owner is cast to AdsManager, and its activity is checked so that no view is
                // touched once the activity is finishing or destroyed.
                AdsManager adsManager = (AdsManager) bannerListener.owner;
                if (!adsManager.activity.isDestroyed() && !adsManager.activity.isFinishing()) {
                    Log.e("AdsManager", "Adaptive AdMob banner failed: " + adError.getMessage());
                    adContainer.setVisibility(View.GONE);

                    // With no fallback view, the failed container is just hidden and no banner is
                    // loaded.
                    if (appLovinBanner != null) {
                        // The view is stored on the manager and given its listener before loadAd,
                        // so the listener is in place before the load starts.
                        adsManager.appLovinBanner = appLovinBanner;
                        appLovinBanner.setListener(new BannerListener(appLovinBanner));
                        appLovinBanner.loadAd();
                    }
                }
                return;
            case 1:
                BannerLoadListener loadedListener = (BannerLoadListener) firstArg;
                FrameLayout admobContainer = (FrameLayout) thirdArg;
                MaxAdView fallbackBanner = (MaxAdView) fourthArg;
                LoadResult loadResult = (LoadResult) secondArg;

                AdsManager adsOwner = (AdsManager) loadedListener.owner;
                // Same activity guard as case 0, so the views are only changed while the activity
                // is alive.
                if (!adsOwner.activity.isDestroyed() && !adsOwner.activity.isFinishing()) {
                    admobContainer.setVisibility(View.VISIBLE);
                    // The fallback view may be null when no AppLovin banner was created; it is
                    // then simply skipped.
                    if (fallbackBanner != null) {
                        fallbackBanner.setVisibility(View.GONE);
                    }
                    loadResult.setAdEventCallback(new BannerAdEventCallback(17));
                    Log.d("AdsManager", "Adaptive AdMob banner loaded");
                }
                return;
            case 2:
                Scheduler scheduler = (Scheduler) firstArg;
                EventInternal eventInternal = (EventInternal) secondArg;
                String backendName = eventInternal.backendName;
                TaskSource taskSource = (TaskSource) thirdArg;
                Payload payload = (Payload) fourthArg;
                try {
                    // The backend is chosen by the name carried on the event itself.
                    BackendHolder backend = scheduler.backends.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        Scheduler.LOGGER.warning(message);
                        // A missing backend is reported through taskSource, nothing is sent, and
                        // no exception leaves run().
                        taskSource.complete(new IllegalArgumentException(message));
                    } else {
                        // The payload is prepared before the send task is built, so SendTask
                        // receives the converted payload, not the original; a holder of any other
                        // class throws here and is reported by the catch below.
                        Payload converted = ((DefaultBackendHolder) backend).prepare(payload);
                        scheduler.executionGuard.runGuarded(new SendTask(4, scheduler, eventInternal, converted));
                        // Completion comes once runGuarded returns; it does not wait for any
                        // result from SendTask itself.
                        taskSource.complete(null);
                    }
                } catch (Exception e) {
                    Scheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    taskSource.complete(e);
                }
                return;
            case 3:
                // Cases 3 through 6 cast the four slots in order and pass them unchanged to a
                // static method.
                ImageViewUtils.c((String) firstArg, (com.applovin.impl.sdk.l) secondArg, (ImageView) thirdArg, (Uri) fourthArg);
                return;
            case 4:
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) firstArg, (Activity) secondArg, (Context) thirdArg,
                        (com.applovin.impl.i) fourthArg);
                return;
            case 5:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) firstArg, (String) secondArg, (String) thirdArg, (Activity) fourthArg);
                return;
            case 6:
                MediationServiceImpl.d((MediationServiceImpl) firstArg, (com.applovin.impl.g3) secondArg, (Long) thirdArg,
                        (MaxAdListener) fourthArg);
                return;
            case 7:
                String sectionName = (String) firstArg;
                Action action = (Action) secondArg;
                ResultCallback cb = (ResultCallback) thirdArg;
                Completion completion = (Completion) fourthArg;

                // Tracing is checked once, so beginSection and endSection stay paired even if the
                // setting changes while the action runs.
                boolean traceEnabled = Utils.isTraceEnabled();
                try {
                    if (traceEnabled) {
                        Trace.beginSection(Utils.sectionName(sectionName));
                    }
                    try {
                        // Because setResult and onSuccess sit in the same try, a throw from either
                        // of them also lands in the failure branch.
                        action.invoke();
                        Success success = JobKey.SUCCESS;
                        cb.setResult(success);
                        completion.onSuccess(success);
                    } catch (Throwable e) {
                        // Any Throwable, errors included, is wrapped in a Failure for the callback
                        // and passed raw to the completion.
                        cb.setResult(new Failure(e));
                        completion.onFailure(e);
                    }
                } finally {
                    if (traceEnabled) {
                        Trace.endSection();
                    }
                }
                return;
            case 8:
                List list = (List) firstArg;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) secondArg;
                androidx.work.Configuration configuration = (androidx.work.Configuration) thirdArg;
                WorkDatabase workDatabase = (WorkDatabase) fourthArg;
                // Every element is cast to a WorkManager Scheduler, so a list holding anything
                // else throws ClassCastException before any scheduling happens.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((androidx.work.impl.Scheduler) it.next()).cancel(workGenerationalId.workSpecId);
                }
                // This runs only after every scheduler in the list has cancelled the work spec, so
                // none of them still holds its old entry when scheduling starts.
                androidx.work.impl.Schedulers.schedule(configuration, workDatabase, list);
                return;
            case 9:
                Snapshot snapshot = (Snapshot) firstArg;
                String sessionId = (String) secondArg;
                Map keyValues = (Map) thirdArg;
                List items = (List) fourthArg;
                MetaDataStore metaDataStore = snapshot.store;

                // Only the reference is read; the mark is ignored, and a null user id skips the
                // user-data file entirely.
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) snapshot.userId;
                if (atomicMarkableReference.getReference() != null) {
                    String id = (String) atomicMarkableReference.getReference();
                    File userDataFile = metaDataStore.fileStore.getSessionFile(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        JSONObject json = new MetadataJson();
                        json.put("userId", id);
                        // The JSON is built before the file stream is opened, so a serialization
                        // error leaves the existing file untouched.
                        String string = json.toString();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), MetaDataStore.CHARSET));
                        bufferedWriter.write(string);
                        bufferedWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        Utils.closeQuietly(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                // An empty map or list makes no write call at all.
                if (!keyValues.isEmpty()) {
                    metaDataStore.writeKeyValues(sessionId, keyValues, false);
                }
                if (!items.isEmpty()) {
                    metaDataStore.writeItems(sessionId, items);
                }
                return;
            case 10:
                // Unlike most cases, the slots are passed on out of order: the third and fourth
                // come first, then the first and second.
                com.applovin.impl.privacy.cmp.a cmp = (com.applovin.impl.privacy.cmp.a) firstArg;
                FormError formError = (FormError) secondArg;
                com.applovin.impl.privacy.cmp.a.f((com.applovin.impl.m0) thirdArg,
                        (com.applovin.impl.privacy.cmp.a.a_2) fourthArg, cmp, formError);
                return;
            // Cases 11 through 17 and 19 cast the four slots in order and pass them to a static
            // method.
            case 11:
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) firstArg, (File) secondArg,
                        (com.applovin.impl.sdk.d.c) thirdArg, (com.applovin.impl.sdk.d.a) fourthArg);
                return;
            case 12:
                com.applovin.impl.g1.c((com.applovin.impl.g1) firstArg, (AppLovinNativeAdImpl) secondArg, (Activity) thirdArg,
                        (Uri) fourthArg);
                return;
            case 13:
                com.applovin.impl.g1.d((com.applovin.impl.g1) firstArg, (com.applovin.impl.adview.a) secondArg,
                        (Activity) thirdArg, (Uri) fourthArg);
                return;
            case 14:
                com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) firstArg,
                        (MaxAdapter.OnCompletionListener) secondArg, (MaxAdapterInitializationParameters) thirdArg,
                        (Activity) fourthArg);
                return;
            case 15:
                com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) firstArg,
                        (MaxAdapterResponseParameters) secondArg, (MaxAdFormat) thirdArg, (Activity) fourthArg);
                return;
            case 16:
                com.applovin.impl.i2.a((com.applovin.impl.i2) firstArg, (String) secondArg, (com.applovin.impl.h2) thirdArg,
                        (JSONObject) fourthArg);
                return;
            case 17:
                com.applovin.impl.j.a((com.applovin.impl.j) firstArg, (com.applovin.impl.j.b) secondArg, (String) thirdArg,
                        (String) fourthArg);
                return;
            case 18:
                // The second slot is passed last, after the third and fourth.
                com.applovin.impl.r2 controller = (com.applovin.impl.r2) firstArg;
                ViewGroup viewGroup = (ViewGroup) secondArg;
                com.applovin.impl.r2.c(controller, (Activity) thirdArg, (AppLovinFullscreenAdViewObserver) fourthArg, viewGroup);
                return;
            case 19:
                com.applovin.impl.s1.e((com.applovin.impl.s1) firstArg, (String) secondArg, (String) thirdArg,
                        (Throwable) fourthArg);
                return;
            // Every task id not matched above, including negative ids and ids above 19, ends up
            // here.
            default:
                com.applovin.impl.x2.q((AppLovinAdViewEventListener) firstArg, (AppLovinAd) secondArg,
                        (AppLovinAdView) thirdArg, (AppLovinAdViewDisplayErrorCode) fourthArg);
        }
    }
}
