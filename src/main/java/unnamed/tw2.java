package unnamed;

/** Fusion: g(mode) asks for a fusion mode and answers the one granted (0 none). */
public interface tw2 {
    int g(int mode);
}
