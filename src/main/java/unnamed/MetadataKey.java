package unnamed;

/** A metadata key: its bloom bit, whether it may repeat, its value type. */
public class MetadataKey {
    public final String label;
    public final Class type;
    public final boolean repeated;
    public final long bit;

    public MetadataKey(String label, Class type, boolean repeated) {
        this.label = label;
        this.type = type;
        this.repeated = repeated;
        this.bit = 1L << (label.hashCode() & 63);
    }

    @Override
    public String toString() {
        return label;
    }
}
