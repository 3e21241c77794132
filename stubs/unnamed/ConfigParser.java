// Stand-in for gRPC's JsonUtil: typed reads of a parsed JSON service config.
package unnamed;

import java.util.List;
import java.util.Map;

public final class ConfigParser {
    public static List<?> getList(String key, Map<String, ?> map) {
        Object value = map.get(key);
        if (value != null && !(value instanceof List)) {
            throw new ClassCastException("value '" + value + "' for key '" + key + "' in '" + map + "' is not List");
        }
        return (List<?>) value;
    }

    /**
     * Only checks here, where gRPC's version also returns the list cast to maps and its message
     * gives the item's index.
     */
    public static void checkObjectList(List<?> list) {
        for (Object item : list) {
            if (!(item instanceof Map)) {
                throw new ClassCastException("value " + item + " for idx in " + list + " is not object");
            }
        }
    }

    public static String getString(String key, Map<String, ?> map) {
        Object value = map.get(key);
        if (value != null && !(value instanceof String)) {
            throw new ClassCastException("value '" + value + "' for key '" + key + "' in '" + map + "' is not String");
        }
        return (String) value;
    }

    public static Map<String, ?> getConfig(String key, Map<String, ?> map) {
        Object value = map.get(key);
        if (value != null && !(value instanceof Map)) {
            throw new ClassCastException("value '" + value + "' for key '" + key + "' in '" + map + "' is not object");
        }
        return (Map<String, ?>) value;
    }
}
