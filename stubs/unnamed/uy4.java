// Stand-in for the next-gen Google Mobile Ads SDK's shaded protobuf list view converting the stored ints.
package unnamed;

public final class uy4 {
    public static final Object IDENTITY = new Object();
    public final tk4 list;
    public final int kind;
    public final Object converter;

    public uy4(tk4 list, int kind, Object converter) {
        this.list = list;
        this.kind = kind;
        this.converter = converter;
    }
}
