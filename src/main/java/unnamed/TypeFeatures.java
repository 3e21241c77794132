package unnamed;

/** Whether type variables of this platform compare by their own equals. */
public final class TypeFeatures {
    public static final boolean nativeEquality = true;
}
