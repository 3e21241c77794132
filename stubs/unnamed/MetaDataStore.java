// Stand-in for Firebase Crashlytics' session metadata store: per-session files.
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class MetaDataStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final FileStore fileStore;

    public MetaDataStore(File root) {
        this.fileStore = new FileStore(root);
    }

    /**
     * Writes nothing here, unlike Crashlytics, which saves these to session files.
     */
    public void writeKeyValues(String sessionId, Map keyValues, boolean internal) {
    }

    public void writeItems(String sessionId, List items) {
    }

    public static class FileStore {
        public final File root;

        public FileStore(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
