// Stand-in for a Dagger holder of the app context in an SDK.
package unnamed;

import android.content.Context;

public class AppContextHolder {
    public Context context;
}
