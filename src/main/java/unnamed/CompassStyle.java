package unnamed;

/** One look of the Qibla compass: its dial and needle drawables. */
public final class CompassStyle {
    public final int dialRes;
    public final int needleRes;
    public final int kind;

    public CompassStyle(int dialRes, int needleRes, int kind) {
        this.dialRes = dialRes;
        this.needleRes = needleRes;
        this.kind = kind;
    }
}
