// Stand-in for Firebase Messaging's intent handler.
package unnamed;

import android.content.Intent;

public interface IntentReceiver {
    void handleIntent(Intent intent);
}
