/*
 * An IInterface callback that receives a raw list of trigger URIs.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface TriggerUrisCallback extends IInterface {
    void onTriggerUrisReceived(List uris);
}
