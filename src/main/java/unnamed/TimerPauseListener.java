package unnamed;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

/** 0: the tasbih's pause button (stops or resumes a started timer); 1: an azkar row (shows its page in the WebView). */
public final class TimerPauseListener implements View.OnClickListener {
    public final Object a, b, c, d;
    public final int kind;

    public TimerPauseListener(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            WebView webView = (WebView) b;
            ((View) c).setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl("file:///android_asset/" + d);
            return;
        }
        boolean[] started = (boolean[]) a, paused = (boolean[]) b;
        Handler handler = (Handler) c;
        Runnable timer = (Runnable) d;
        if (started[0]) {
            if (paused[0]) handler.postDelayed(timer, 1000); else handler.removeCallbacks(timer);
            paused[0] = !paused[0];
        }
    }
}
