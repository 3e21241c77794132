package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A JSON data encoder's setup (firebase-encoders-json's JsonDataEncoderBuilder result). */
public class JsonEncoderConfig {
    public final Map typeEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
