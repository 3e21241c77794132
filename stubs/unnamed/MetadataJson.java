// Stand-in for Firebase Crashlytics' session metadata JSON object.
package unnamed;

import org.json.JSONObject;

public class MetadataJson extends JSONObject {
}
