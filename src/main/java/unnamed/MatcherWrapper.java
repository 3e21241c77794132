package unnamed;

import android.app.Activity;

import com.dorroza.mgrabat.GlobalVar;

/** Fallback of the app-open flow: the AppLovin app-open ad if one is ready, then the flow completes. */
public final class MatcherWrapper implements Runnable {
    public final GlobalVar app;
    public final Activity activity;
    public final GlobalVarTask task;
    public final AdShowListener listener;
    /** Regex match role (Kotlin's MatcherMatchResult): the Matcher. */
    public Object wrapped;

    public MatcherWrapper(java.util.regex.Matcher matcher) {
        this(null, null, null, null);
        this.wrapped = matcher;
    }

    public MatcherWrapper(GlobalVar app, Activity activity, GlobalVarTask task, AdShowListener listener) {
        this.app = app;
        this.activity = activity;
        this.task = task;
        this.listener = listener;
    }

    public void showFallback() {
        ApplovinAppOpenManager appLovin = app.applovinAppOpenManager;
        if (appLovin != null && appLovin.isReady()) {
            appLovin.show(this);
        } else {
            run();
        }
    }

    @Override
    public void run() {
        task.run();
        listener.onAdFinished();
    }
}
