package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A parcelable representation of a {@link IBinder} and {@link String} pair.
 */
public final class BinderUrlParcel implements Parcelable {
  public final String packageName;

  // The binder object.
  public final IBinder binder;

  // A url for the binder object.
  public final String url;

  // Additional key value pair data.
  public final Bundle extras;

  public BinderUrlParcel(Parcel in) {
    String name = in.readString();
    Objects.requireNonNull(name);
    packageName = name;
    String link = in.readString();
    Objects.requireNonNull(link);
    url = link;
    boolean hasBinder = in.readByte() != 0;
    if (hasBinder) {
      binder = in.readStrongBinder();
    } else {
      binder = null;
    }
    Bundle bundleData = in.readBundle(getClass().getClassLoader());
    extras = bundleData != null ? bundleData : Bundle.EMPTY;
  }

  /**
   * Creates a binder url pair.
   *
   * @param binder the binder instance.
   * @param url the url associated with the binder.
   */
  public BinderUrlParcel(String packageName, String url, IBinder binder) {
    this.packageName = packageName;
    this.url = Objects.requireNonNull(url, "url cannot be null");
    this.binder = binder;
    this.extras = Bundle.EMPTY;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(packageName);
    dest.writeString(url);
    if (binder != null) {
      dest.writeByte((byte) 1);
      dest.writeStrongBinder(binder);
    } else {
      dest.writeByte((byte) 0);
    }
    dest.writeBundle(extras);
  }

  public static final Parcelable.Creator<BinderUrlParcel> CREATOR = new TaggedParcelCreator(20);
}
