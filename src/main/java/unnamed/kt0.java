package unnamed;

import java.util.List;

/** A group of equivalent socket addresses. */
public final class kt0 {
    public final List a;

    public kt0(List addresses) {
        this.a = addresses;
    }
}
