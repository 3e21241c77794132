package unnamed;

public final class MeasureRecord {
    public final int kind;

    public MeasureRecord(int kind) {
        this.kind = kind;
    }
}
