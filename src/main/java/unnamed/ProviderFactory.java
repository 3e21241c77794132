/*
 * Interface over a WebView provider. It reports supported feature names, starts WebView with a
 * config and a completion callback, and wraps a WebView in a provider boundary. It also hands out
 * the profile store, the statics, and the webkit-to-compat converter boundary objects.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** androidx.webkit's WebViewProviderFactory, with the members WebViewProviderFactoryAdapter implements. */
public interface ProviderFactory {
    String[] getSupportedFeatures();

    void startUpWebView(WebViewStartUpConfig config, WebViewCompat.WebViewStartUpCallback callback);

    WebViewProviderBoundaryInterface createWebView(WebView view);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
