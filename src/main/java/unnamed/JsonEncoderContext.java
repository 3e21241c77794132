/*
 * Writes each added value as JSON to the given writer through one JsonWriter, and stores the
 * encoder maps and fallback without using them itself.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON to a writer (Gson does the writing; the encoder maps are kept for callers). */
public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map typeEncoders, valueEncoders;
    public final Object fallbackEncoder;

    public JsonEncoderContext(Writer writer, Map typeEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        // When ignoreNulls is true, null serialization is turned off, so object members whose
        // value is null are left out.
        this.jsonWriter.setSerializeNulls(!ignoreNulls);
        this.typeEncoders = typeEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        // A null value has no class to ask for, so it is passed to Gson typed as Object.
        new Gson().toJson(value, value == null ? Object.class : value.getClass(), jsonWriter);
        return this;
    }

    /**
     * Writes nothing further and leaves the JsonWriter open and unflushed.
     */
    public void finish() throws IOException {
    }
}
