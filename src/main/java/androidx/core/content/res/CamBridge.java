package androidx.core.content.res;

/** Opens androidx.core's CAM16 color model (package-private CamColor, CamUtils) to unnamed.CamColor. */
public final class CamBridge {
    /** hue, chroma, J, J*, a*, b* of a color. */
    public static float[] fromColor(int argb) {
        CamColor c = CamColor.fromColor(argb);
        return new float[]{c.getHue(), c.getChroma(), c.getJ(), c.getJStar(), c.getAStar(), c.getBStar()};
    }

    /** hue, chroma, J, J*, a*, b* of a color given by J, chroma and hue, in the default viewing conditions. */
    public static float[] fromJch(float j, float chroma, float hue) {
        float m = chroma * ViewingConditions.DEFAULT.getFlRoot();
        float mStar = (float) (Math.log(1.0 + 0.0228 * m) / 0.0228);
        double h = Math.toRadians(hue);
        return new float[]{hue, chroma, j, 1.7f * j / (1.0f + 0.007f * j), (float) (mStar * Math.cos(h)), (float) (mStar * Math.sin(h))};
    }

    public static int toColor(float j, float chroma, float hue) {
        return new CamColor(hue, chroma, j, 0, 0, 0, 0, 0, 0).viewedInSrgb();
    }

    public static int argbFromLstar(float lStar) {
        return CamUtils.intFromLStar(lStar);
    }

    public static float linearized(int component) {
        return CamUtils.linearized(component);
    }

    public static float[][] srgbToXyz() {
        return CamUtils.SRGB_TO_XYZ;
    }
}
