/*
 * Binder callback that receives a list of trigger URIs and hands it to a waiting thread through a
 * shared AtomicReference.
 */
package unnamed;

import android.os.Parcel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends BinderStubBase implements TriggerUrisCallback {
  public final AtomicReference resultRef;

  public TriggerUrisCallbackStub(TriggerUrisRequester requester, AtomicReference resultRef) {
    super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    this.resultRef = resultRef;
  }

  @Override
  public final void onTriggerUrisReceived(List uris) {
    // Setting the value and calling notifyAll while holding the reference's own monitor lets a
    // thread waiting on that object wake up and read the list.
    synchronized (resultRef) {
      resultRef.set(uris);
      resultRef.notifyAll();
    }
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    // Only transaction code 2 is handled; any other code returns false without reading the parcel.
    if (code != 2) {
      return false;
    }
    List uris = data.createTypedArrayList(TriggerUriParcel.CREATOR);
    ParcelReader.finishReading(data);
    onTriggerUrisReceived(uris);
    return true;
  }
}
