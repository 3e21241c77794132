package unnamed;

/** A measure fixed in absolute terms; offsets leave it unchanged. */
public class AbsoluteMeasure extends Measure {
    public AbsoluteMeasure(long value) {
        super(value);
    }
}
