/*
 * Extends WebView to run JavaScript calls posted through a supplied Handler, keeping an opaque
 * bridge object and a ready flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

public final class ScriptWebView extends WebView {
    public static final int MODE;
    public final Handler handler;

    public final Object bridge;

    public boolean ready;

    static {
        MODE = 0;
    }

    public ScriptWebView(Context activity, Handler handler, Object bridge) {
        super(activity);
        this.ready = false;
        this.handler = handler;
        this.bridge = bridge;
    }

    public final void callJavaScript(String function, String args) {
        // Builds "function(args);" with args inserted verbatim, e.g. ("show", "1, 'a'") gives
        // "show(1, 'a');". Posting to the handler runs evaluateJavascript on the handler's thread,
        // with no result callback.
        String js = function + "(" + args + ");";
        handler.post(() -> evaluateJavascript(js, null));
    }
}
