/*
 * Rebuilds a ParameterBundle from a safe-parcel encoding. It walks the object's field headers up
 * to the end of the object and keeps only the bundle stored in field 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Kind 2: reads a ParameterBundle (field 2, its bundle) from a safe parcel. */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned position marks where this object's data ends, so the loop stops there and
        // not at the end of the whole parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any other field id is skipped using its header. If field 2 never appears, bundle
            // stays null and the ParameterBundle is built with null.
            if (SafeParcelReader.getFieldId(header) == 2) bundle = SafeParcelReader.createBundle(parcel, header);
            else SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Checks that reading stopped exactly at end, so a malformed object fails here instead of
        // leaving the parcel misaligned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParameterBundle(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParameterBundle[size];
    }
}
