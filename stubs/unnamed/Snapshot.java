// Stand-in for Firebase Crashlytics' session metadata: the store and the user id.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class Snapshot {
    public MetaDataStore store;
    public Object userId = new AtomicMarkableReference<String>(null, false);
}
