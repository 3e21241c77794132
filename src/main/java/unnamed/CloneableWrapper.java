package unnamed;

public final class CloneableWrapper extends b71 implements ea2 {
    @Override
    public final h71 a() {
        return this.a;
    }

    /**
     * Returns whatever d_3 returns; Object.clone is not called here.
     */
    @Override
    public final Object clone() {
        return this.d_3();
    }

    public CloneableWrapper(h71 source) {
        super(source);
    }
}
