// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf list view converting the stored ints.
package unnamed;

public final class IntListAdapter {
    public static final Object IDENTITY = new Object();
    public final IntList list;
    public final int kind;
    public final Object converter;

    public IntListAdapter(IntList list, int kind, Object converter) {
        this.list = list;
        this.kind = kind;
        this.converter = converter;
    }
}
