/*
 * A Parcelable creator that builds BinderUrlParcel objects from a parcel and typed arrays for
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Kind 20: creates BinderUrlParcel. */
public final class TaggedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TaggedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new BinderUrlParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of the requested size holding only nulls, as the Creator contract
        // expects.
        return new BinderUrlParcel[size];
    }
}
