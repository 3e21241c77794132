/*
 * Ensures a parcel was read to its end, throwing BadParcelableException with the count of unread
 * bytes while dataAvail is above zero.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelReader {
    public static void finishReading(Parcel parcel) {
        int avail = parcel.dataAvail();
        if (avail > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + avail);
    }
}
