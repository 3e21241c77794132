package unnamed;

public final class GeneratedMessageRecord extends vu5 {
	// field names are kept because the message runtime resolves them reflectively
	private static final GeneratedMessageRecord zzb = new GeneratedMessageRecord();
	private int zzd;
	private RecordHeader zze;
	private RecordStats zzf;
	private RecordMetadata zzg;
	private int zzh;

  static {
    vu5.k(GeneratedMessageRecord.class, zzb);
  }

  @Override
  public final Object f(int method) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3: {
        Object[] objects = {"", "", "", "", "", ox0.n};
        return new nw5(
            zzb,
            "", objects);
      }
      case 4:
        return new GeneratedMessageRecord();
      case 5:
        return new pn5(zzb);
      case 6:
        return zzb;
      default:
        throw null;
    }
  }
}
