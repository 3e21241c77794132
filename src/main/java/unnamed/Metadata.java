package unnamed;

/** Log metadata as indexed key/value pairs (Flogger's Metadata). */
public abstract class Metadata {
    public abstract int count();

    public abstract MetadataKey keyAt(int index);

    public abstract Object valueAt(int index);
}
