/*
 * Static colour helpers that delegate to CamBridge: an sRGB-to-XYZ matrix, L*-to-ARGB conversion
 * and channel linearisation.
 */
package unnamed;

import androidx.core.content.res.CamBridge;

public final class ColorMath {
    public static final float[][] SRGB_TO_XYZ = CamBridge.srgbToXyz();

    public static int argbFromLstar(float lStar) {
        return CamBridge.argbFromLstar(lStar);
    }

    public static float linearized(int component) {
        return CamBridge.linearized(component);
    }
}
