// Stand-in for Play Core's hsdp IHpoaService interface.
package unnamed;

import android.os.IInterface;

public interface HpoaService extends IInterface {
}
