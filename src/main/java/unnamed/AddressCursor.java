/*
 * Walks a list of address groups as one flat sequence of socket addresses, using a group index and
 * an index within that group. advance, reset and seek move the position, hasCurrent tests it, and
 * getCurrentAddress reads it, failing through StateChecks once the group index has passed the last
 * group.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

public final class AddressCursor {
    public List groups;
    public int groupIndex;
    public int addressIndex;

    /**
     * Moves to the next address and rolls over to the next group's first address when the current
     * group is used up. For groups of sizes 2 and 1, position (0,1) becomes (1,0) and returns
     * true, then (2,0) and returns false.
     */
    public boolean advance() {
        if (!hasCurrent()) {
            return false;
        }
        EquivalentAddressGroup group = (EquivalentAddressGroup) this.groups.get(this.groupIndex);
        int nextAddress = this.addressIndex + 1;
        this.addressIndex = nextAddress;
        if (nextAddress >= group.addresses.size()) {
            int nextGroup = this.groupIndex + 1;
            this.groupIndex = nextGroup;
            this.addressIndex = 0;
            if (nextGroup >= this.groups.size()) {
                return false;
            }
        }
        return true;
    }

    public SocketAddress getCurrentAddress() {
        if (hasCurrent()) {
            return (SocketAddress) ((EquivalentAddressGroup) this.groups.get(this.groupIndex)).addresses.get(this.addressIndex);
        }
        StateChecks.fail("Index is past the end of the address group list");
        return null;
    }

    public boolean hasCurrent() {
        return this.groupIndex < this.groups.size();
    }

    public void reset() {
        this.groupIndex = 0;
        this.addressIndex = 0;
    }

    /**
     * Finds the first match by equals, searching the groups in order; when the address is absent
     * the position is unchanged and the result is false.
     */
    public boolean seek(SocketAddress address) {
        for (int i = 0; i < this.groups.size(); i++) {
            int indexOf = ((EquivalentAddressGroup) this.groups.get(i)).addresses.indexOf(address);
            if (indexOf != -1) {
                this.groupIndex = i;
                this.addressIndex = indexOf;
                return true;
            }
        }
        return false;
    }
}
