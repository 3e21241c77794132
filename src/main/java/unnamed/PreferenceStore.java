/*
 * Writes a boolean flag under the given key with an asynchronous apply. A null Boolean throws when
 * it is unboxed.
 */
package unnamed;

import android.content.SharedPreferences;

/** Flags kept in shared preferences. */
public class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void set(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
