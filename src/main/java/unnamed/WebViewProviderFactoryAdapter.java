/*
 * Adapts a WebView provider factory, reached through the androidx webkit boundary interfaces, to
 * the ProviderFactory type. Feature lists pass straight through. startUpWebView wraps its config
 * and callback in adapters and turns each into an invocation handler before calling the factory.
 * The objects the factory returns for a web view, the profile store, the statics and the
 * webkit-to-compat converter are cast back to their boundary interfaces with Reflection.cast.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;
import androidx.webkit.internal.WebViewStartUpCallbackAdapter;
import androidx.webkit.internal.WebViewStartUpConfigAdapter;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class WebViewProviderFactoryAdapter implements ProviderFactory {
    /**
     * The boundary factory every method delegates to; set once in the constructor.
     */
    public final WebViewProviderFactoryBoundaryInterface factory;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface factory) {
        this.factory = factory;
    }

    @Override
    public final String[] getSupportedFeatures() {
        return factory.getSupportedFeatures();
    }

    @Override
    public final void startUpWebView(WebViewStartUpConfig config, WebViewCompat.WebViewStartUpCallback callback) {
        // The config and the callback are each wrapped in an InvocationHandler before they are
        // handed across the boundary, never passed raw.
        WebViewStartUpConfigAdapter configAdapter = new WebViewStartUpConfigAdapter(config);
        // The handler dispatches calls to the adapter by reflection, so the provider side needs
        // only the boundary interface, not the adapter class.
        InvocationHandler configHandler = BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(configAdapter);
        WebViewStartUpCallbackAdapter callbackAdapter = new WebViewStartUpCallbackAdapter(callback);
        InvocationHandler callbackHandler = BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(callbackAdapter);
        factory.startUpWebView(configHandler, callbackHandler);
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView view) {
        // The factory hands back an untyped object; Reflection.cast gives it the named boundary
        // interface, and the three getters below follow the same pattern.
        return (WebViewProviderBoundaryInterface) Reflection.cast(WebViewProviderBoundaryInterface.class, factory.createWebView(view));
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) Reflection.cast(ProfileStoreBoundaryInterface.class, factory.getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) Reflection.cast(StaticsBoundaryInterface.class, factory.getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) Reflection.cast(WebkitToCompatConverterBoundaryInterface.class, factory.getWebkitToCompatConverter());
    }
}
