package unnamed;

/** Viewing conditions; DEFAULT is sRGB's (D65). */
public enum ViewingConditions {
    DEFAULT
}
