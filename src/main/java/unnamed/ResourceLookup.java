package unnamed;

import android.content.res.TypedArray;

public final class ResourceLookup {
    /** A view id given as a reference, else as a plain int. */
    public static int lookupId(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        return id == -1 ? array.getInt(index, -1) : id;
    }
}
