/*
 * Holds CAM16 appearance values copied from a six-element array produced by CamBridge, in the
 * order hue, chroma, J, J*, a* and b*. It converts back to ARGB through CamBridge.
 */
package unnamed;

import androidx.core.content.res.CamBridge;

/** A color in the CAM16 model (androidx.core's CamColor). */
public final class CamColor {
    public final float hue, chroma, j, jStar, aStar, bStar;

    public CamColor(float[] v) {
        hue = v[0];
        chroma = v[1];
        j = v[2];
        jStar = v[3];
        aStar = v[4];
        bStar = v[5];
    }

    public static CamColor fromColor(int argb) {
        return new CamColor(CamBridge.fromColor(argb));
    }

    public static CamColor fromJch(float j, float chroma, float hue) {
        return new CamColor(CamBridge.fromJch(j, chroma, hue));
    }

    public int toColor(ViewingConditions viewingConditions) {
        // The conversion back to ARGB reads only J, chroma and hue.
        return CamBridge.toColor(j, chroma, hue);
    }
}
