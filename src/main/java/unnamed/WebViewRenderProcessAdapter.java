/*
 * Presents a WebView render process as the androidx WebViewRenderProcess type, with terminate
 * passed to a boundary interface. forProcess keeps adapters in a static map keyed by the platform
 * process, so a repeated call with the same process returns the same adapter. forHandler casts an
 * invocation handler to the boundary interface and asks it for its peer, creating one that holds
 * that boundary when needed.
 */
package unnamed;

import android.webkit.WebViewRenderProcess;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class WebViewRenderProcessAdapter extends androidx.webkit.WebViewRenderProcess {

    /**
     * WeakHashMap holds its keys weakly, so an entry can be dropped once its platform process
     * object is no longer reachable. The adapter values are held strongly.
     */
    public static final WeakHashMap<WebViewRenderProcess, WebViewRenderProcessAdapter> PEERS =
            new WeakHashMap<WebViewRenderProcess, WebViewRenderProcessAdapter>();
    public WebViewRendererBoundaryInterface boundaryInterface;

    public WebViewRenderProcessAdapter() {
    }

    @Override
    public boolean terminate() {
        return boundaryInterface.terminate();
    }

    public static WebViewRenderProcessAdapter forProcess(WebViewRenderProcess process) {
        WebViewRenderProcessAdapter adapter = PEERS.get(process);
        if (adapter != null) {
            return adapter;
        }
        adapter = new WebViewRenderProcessAdapter();
        final WeakReference<WebViewRenderProcess> webViewRenderProcessRef =
                new WeakReference<WebViewRenderProcess>(process);
        PEERS.put(process, adapter);
        return adapter;
    }

    public static WebViewRenderProcessAdapter forHandler(InvocationHandler handler) {
        WebViewRendererBoundaryInterface boundary = (WebViewRendererBoundaryInterface) Reflection.cast(WebViewRendererBoundaryInterface.class, handler);
        // The lambda builds the peer only when the boundary asks for one. The returned Object is
        // cast back to this adapter type.
        return (WebViewRenderProcessAdapter) boundary.getOrCreatePeer(
                () -> {
                    WebViewRenderProcessAdapter peer = new WebViewRenderProcessAdapter();
                    peer.boundaryInterface = boundary;
                    return peer;
                });
    }
}
