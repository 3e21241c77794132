package unnamed;

/** A length or position measure. */
public class Measure {
    public final long value;

    public Measure(long value) {
        this.value = value;
    }
}
