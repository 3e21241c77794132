/*
 * Reads an optional Bundle from a Parcel: an int flag comes first, and a flag equal to NULL_FLAG
 * (0) means no bundle follows.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableUtils {
    public static final int NULL_FLAG = 0;

    static {
        ParcelableUtils.class.getClassLoader();
    }

    public static Parcelable readNullableParcelable(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        if (parcel.readInt() == NULL_FLAG) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
