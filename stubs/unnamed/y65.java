// Stand-in for Play Core's hsdp IHpoaService interface (obfuscated y65).
package unnamed;

import android.os.IInterface;

public interface y65 extends IInterface {
}
