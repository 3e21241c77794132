/*
 * Handles two unrelated clicks, chosen by kind, and casts its four untyped arguments on every
 * click to the types that branch needs.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

/** 0: the tasbih's pause button (stops or resumes a started timer); 1: an azkar row (shows its page in the WebView). */
public final class TimerPauseListener implements View.OnClickListener {
    /**
     * For kind 1, the WebView, the view to hide and the asset path are the second to fourth
     * arguments; otherwise the arguments are the started flag, the paused flag, the Handler and
     * the timer.
     */
    public final Object firstArg, secondArg, thirdArg, fourthArg;
    public final int kind;

    public TimerPauseListener(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            WebView webView = (WebView) secondArg;
            ((View) thirdArg).setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl("file:///android_asset/" + fourthArg);
            return;
        }
        // Every kind other than 1 reaches this branch, not only 0.
        boolean[] started = (boolean[]) firstArg, paused = (boolean[]) secondArg;
        Handler handler = (Handler) thirdArg;
        Runnable timer = (Runnable) fourthArg;
        // Before the first count tap nothing happens, so a pause tap can't post a timer that was
        // never running.
        if (started[0]) {
            // Resuming posts the timer one second later; pausing removes its pending post, so the
            // seconds stop.
            if (paused[0]) handler.postDelayed(timer, 1000); else handler.removeCallbacks(timer);
            paused[0] = !paused[0];
        }
    }
}
