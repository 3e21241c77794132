package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class ScriptWebView extends WebView {
    public static final int MODE;
    public final Handler handler;

    public final ScriptBridge bridge;

    public boolean ready;

    static {
        MODE = 0;
    }

    public ScriptWebView(HostContext activity, Handler handler, ScriptBridge bridge) {
        super(activity);
        this.ready = false;
        this.handler = handler;
        this.bridge = bridge;
    }

    public final void callJavaScript(String function, String args) {
        String js = StringConcat.join(function, "(", args, ");");
        final ScriptRunnable tapAction = new ScriptRunnable(this, 3, js);
        handler.post(tapAction);
    }
}
