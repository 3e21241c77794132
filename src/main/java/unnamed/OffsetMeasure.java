package unnamed;

/** A measure shifted by an offset. */
public class OffsetMeasure extends Measure {
    public final long offset;
    public final Measure base;

    public OffsetMeasure(long offset, Measure base) {
        super(base.value + offset);
        this.offset = offset;
        this.base = base;
    }
}
