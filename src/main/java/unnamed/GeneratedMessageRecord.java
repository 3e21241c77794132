/*
 * Lite protobuf message whose dynamicMethod answers requests by number. 1 returns the byte 1, 3
 * builds message info around the default instance, 4 creates a new instance, 5 a builder, and 6
 * returns the shared default. Any other number throws a NullPointerException.
 */
package unnamed;

public final class GeneratedMessageRecord extends ProtoLiteMessage {
	// field names are kept because the message runtime resolves them reflectively
	private static final GeneratedMessageRecord zzb = new GeneratedMessageRecord();
	private int zzd;
	private RecordHeader zze;
	private RecordStats zzf;
	private RecordMetadata zzg;
	private int zzh;

  static {
    ProtoLiteMessage.registerDefaultInstance(GeneratedMessageRecord.class, zzb);
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3: {
        Object[] objects = {"", "", "", "", "", EnumVerifiers.PLACEHOLDER};
        return new RawMessageInfo(
            zzb,
            "", objects);
      }
      case 4:
        return new GeneratedMessageRecord();
      case 5:
        return new ProtoLiteBuilder(zzb);
      case 6:
        return zzb;
      default:
        throw null;
    }
  }
}
