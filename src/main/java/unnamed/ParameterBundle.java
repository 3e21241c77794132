package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

/**
 * Parcelable holder of a bundle of parameters, cf. {@link #getParameter(String)}.
 */
public final class ParameterBundle extends AbstractSafeParcelable implements Iterable {

  public final Bundle bundle;

  public static final Parcelable.Creator<ParameterBundle> CREATOR = new SafeParcelCreator(2);

  public ParameterBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * Returns the parameter associated with the given key or {@code null} if no parameter is
   * associated with the key.
   */
  public Object getParameter(String key) {
    return bundle.get(key);
  }

  /**
   * Returns the "value" parameter, or 0 if none is present.
   */
  public Double getAmount() {
    return bundle.getDouble("value");
  }

  /**
   * Returns an Iterator used to iterate over the parameters contained in this object.
   */
  @Override
  public Iterator iterator() {
    return new BundleKeyIterator(this);
  }

  /** Returns the "currency" parameter if one is present or {@code null} otherwise. */
  public String getCurrency() {
    return bundle.getString("currency");
  }

  public Bundle getBundleCopy() {
    return new Bundle(bundle);
  }

  @Override
  public String toString() {
    return bundle.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int parcelStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBundle(parcel, 2, getBundleCopy(), false);
    SafeParcelWriter.finishObjectHeader(parcel, parcelStart);
  }
}
