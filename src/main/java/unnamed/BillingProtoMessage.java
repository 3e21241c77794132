/*
 * Protobuf-lite message with two ints and a boolean, registered with its shared default instance
 * when the class loads. dynamicMethod answers by i minus one: 0 gives byte 1, 2 the raw schema
 * info, 3 a new instance, 4 a builder and 5 the default instance, while 1 and any other value
 * throw.
 */
package unnamed;

public final class BillingProtoMessage extends ProtoLiteMessage {
    private static final BillingProtoMessage DEFAULT_INSTANCE = new BillingProtoMessage();
    private int zzd;
    private int zze;
    private boolean zzf;

    static {
        ProtoLiteMessage.registerDefaultInstance(BillingProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                throw null;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.PLACEHOLDER, ""};
                BillingProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new BillingProtoMessage();
            case 4:
                return new ProtoLiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
