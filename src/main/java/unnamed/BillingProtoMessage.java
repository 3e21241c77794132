package unnamed;

public final class BillingProtoMessage extends vu5 {
    private static final BillingProtoMessage DEFAULT_INSTANCE = new BillingProtoMessage();
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        vu5.k(BillingProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = {"", "", ox0.n, ""};
                BillingProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new nw5(defaultInstance, "", objArr);
            case 3:
                return new BillingProtoMessage();
            case 4:
                return new pn5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
