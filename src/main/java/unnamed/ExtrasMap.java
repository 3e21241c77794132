package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Mutable creation extras for a ViewModel factory. */
public class ExtrasMap {
    public final Map map = new LinkedHashMap();
}
