/*
 * Carries a URI string, a time and an int source across a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A trigger URI with its time and source. */
public final class TriggerUriParcel implements Parcelable {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUriParcel(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is uri, timestamp, source; createFromParcel must read in exactly this
        // order, because a Parcel holds no field names.
        dest.writeString(uri);
        dest.writeLong(timestamp);
        dest.writeInt(source);
    }

    public static final Parcelable.Creator<TriggerUriParcel> CREATOR = new Parcelable.Creator<TriggerUriParcel>() {
        @Override
        public TriggerUriParcel createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so these reads follow the write order.
            return new TriggerUriParcel(in.readString(), in.readLong(), in.readInt());
        }

        @Override
        public TriggerUriParcel[] newArray(int size) {
            return new TriggerUriParcel[size];
        }
    };
}
