package unnamed;

import java.util.List;

/** A group of equivalent socket addresses. */
public final class EquivalentAddressGroup {
    public final List addresses;

    public EquivalentAddressGroup(List addresses) {
        this.addresses = addresses;
    }
}
