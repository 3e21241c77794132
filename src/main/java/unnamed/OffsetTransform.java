package unnamed;

/** Shifts measures by an offset. */
public interface OffsetTransform {
    Measure applyOffset(Measure measure);
}
