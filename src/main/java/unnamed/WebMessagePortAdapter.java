/*
 * Pairs a platform WebMessagePort with a boundary-interface port in public fields, with no
 * behaviour of its own.
 */
package unnamed;

import android.webkit.WebMessagePort;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessagePortAdapter extends MessagePortBase {
    public WebMessagePort platformPort;
    public WebMessagePortBoundaryInterface boundaryPort;
}
