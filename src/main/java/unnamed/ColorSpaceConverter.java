package unnamed;

import androidx.core.content.res.CamBridge;

/** A color in the CAM16 model (androidx.core's CamColor). */
public final class ColorSpaceConverter {
    public final float hue, chroma, j, jStar, aStar, bStar;

    public ColorSpaceConverter(float[] v) {
        hue = v[0];
        chroma = v[1];
        j = v[2];
        jStar = v[3];
        aStar = v[4];
        bStar = v[5];
    }

    public static ColorSpaceConverter fromColor(int argb) {
        return new ColorSpaceConverter(CamBridge.fromColor(argb));
    }

    public static ColorSpaceConverter fromJch(float j, float chroma, float hue) {
        return new ColorSpaceConverter(CamBridge.fromJch(j, chroma, hue));
    }

    public int toColor(ViewingConditions viewingConditions) {
        return CamBridge.toColor(j, chroma, hue);
    }
}
