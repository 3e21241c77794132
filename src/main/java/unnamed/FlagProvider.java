/*
 * Shared instances each carry a kind number, and that number steers several unrelated callbacks.
 * get() returns one configuration flag value chosen by kind. selectModule() picks between a local
 * and a remote Dynamite module version, reading both through an IVersions; this class also
 * implements IVersions by delegating to DynamiteModule. then() filters a Bundle into a completed
 * Task, and asInterface() turns an IBinder into an HpoaService. The only state is the final kind
 * set at construction, so the methods need no particular call order.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * One class serves many interfaces. kind selects which flag get() reads and which comparison
 * selectModule() uses. The instances are shared constants built once in the static block.
 */
public final class FlagProvider implements SuccessContinuation, MessageInfoFactory, SdkResultConsumer, FlagSupplier,
        DynamiteModule.VersionPolicy.IVersions, BinderConverter, DynamiteModule.VersionPolicy {
    /**
     * Each constant's kind equals the number in its name, and the prefix matches the type get()
     * returns for that kind.
     */
    public static final FlagProvider BOOLEAN_FLAG_21;
    public static final FlagProvider BOOLEAN_FLAG_23;
    public static final FlagProvider BOOLEAN_FLAG_24;
    public static final FlagProvider BOOLEAN_FLAG_25;
    public static final FlagProvider BOOLEAN_FLAG_26;
    public static final FlagProvider BOOLEAN_FLAG_3;
    /**
     * DEFAULT_FLAG has kind 0, which has no case in get() and so takes the DefaultBooleanFlagSet
     * branch.
     */
    public static final FlagProvider DEFAULT_FLAG;
    public static final FlagProvider INT_FLAG_15;
    public static final FlagProvider INT_FLAG_19;
    public static final FlagProvider INT_FLAG_20;
    public static final FlagProvider INT_FLAG_5;
    public static final FlagProvider INT_FLAG_8;
    public static final FlagProvider LONG_FLAG_10;
    public static final FlagProvider LONG_FLAG_11;
    public static final FlagProvider LONG_FLAG_12;
    public static final FlagProvider LONG_FLAG_13;
    public static final FlagProvider LONG_FLAG_14;
    public static final FlagProvider LONG_FLAG_16;
    public static final FlagProvider LONG_FLAG_7;
    public static final FlagProvider LONG_FLAG_9;
    public static final FlagProvider STRING_FLAG_17;
    public static final FlagProvider STRING_FLAG_18;
    public static final FlagProvider STRING_FLAG_4;
    public static final FlagProvider STRING_FLAG_6;
    /**
     * Kinds with no case in get(), including 0 and 26, fall to its default branch. Only 28 changes
     * selectModule().
     */
    public final int kind;

    /**
     * Any int is accepted here, and a kind with no matching case falls to the default branch of
     * get() and of selectModule().
     */
    public FlagProvider(int kind) {
        this.kind = kind;
    }

    static {
        // No constant is built for kinds 1, 2, 22, 27 or 28, so the kind-28 path of selectModule()
        // is reached only through new FlagProvider(28).
        DEFAULT_FLAG = new FlagProvider(0);
        BOOLEAN_FLAG_3 = new FlagProvider(3);
        STRING_FLAG_4 = new FlagProvider(4);
        INT_FLAG_5 = new FlagProvider(5);
        STRING_FLAG_6 = new FlagProvider(6);
        LONG_FLAG_7 = new FlagProvider(7);
        INT_FLAG_8 = new FlagProvider(8);
        LONG_FLAG_9 = new FlagProvider(9);
        LONG_FLAG_10 = new FlagProvider(10);
        LONG_FLAG_11 = new FlagProvider(11);
        LONG_FLAG_12 = new FlagProvider(12);
        LONG_FLAG_13 = new FlagProvider(13);
        LONG_FLAG_14 = new FlagProvider(14);
        INT_FLAG_15 = new FlagProvider(15);
        LONG_FLAG_16 = new FlagProvider(16);
        STRING_FLAG_17 = new FlagProvider(17);
        STRING_FLAG_18 = new FlagProvider(18);
        INT_FLAG_19 = new FlagProvider(19);
        INT_FLAG_20 = new FlagProvider(20);
        BOOLEAN_FLAG_21 = new FlagProvider(21);
        BOOLEAN_FLAG_23 = new FlagProvider(23);
        BOOLEAN_FLAG_24 = new FlagProvider(24);
        BOOLEAN_FLAG_25 = new FlagProvider(25);
        BOOLEAN_FLAG_26 = new FlagProvider(26);
    }

    @Override
    public Task then(Object result) {
        Bundle bundle = (Bundle) result;
        int ignored = PlayServicesConstant.VALUE;
        // A bundle holding the messenger key becomes a completed Task with a null result. A null
        // bundle skips the key check and also yields a null result, and any other bundle passes
        // through unchanged.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    /**
     * Supplies the remote version for selectModule(), which passes true only after the local
     * lookup returned zero.
     */
    @Override
    public int zzb(Context context, String name, boolean flag) {
        return DynamiteModule.zza(context, name, flag);
    }

    /**
     * isSupported reports no class as supported, and messageInfoFor throws if it is called anyway.
     */
    @Override
    public boolean isSupported(Class cls) {
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Supplies the local version for selectModule(), where zero means no local copy and decides
     * which branch is taken.
     */
    @Override
    public int zza(Context context, String name) {
        return DynamiteModule.getLocalVersion(context, name);
    }

    /**
     * The cast is the only effect here: a non-null argument that is not an SdkResult throws
     * ClassCastException, and an SdkResult is dropped.
     */
    @Override
    public void accept(Object obj) {
        SdkResult result = (SdkResult) obj;
    }

    @Override
    public Object get() {
        // Each case first calls get() on a holder (ConfigFlagSource.SUPPLIER, TestFlagSource.SUPPLIER
        // or AttributionFlagSource.SUPPLIER) and then reads its flag with the key shown. Cases 3, 21
        // and 23 and the default read a prebuilt static instead.
        switch (this.kind) {
            // The value comes from the static BooleanFlagSet3.FLAG and is unboxed before being
            // boxed again, so a null flag value throws NullPointerException here.
            case 3:
                {
                    BooleanFlagSet3 flags = (BooleanFlagSet3) BooleanFlagSet3Holder.INSTANCE.ref.flags;
                    boolean booleanValue = (Boolean) BooleanFlagSet3.FLAG.get();
                    return new Boolean(booleanValue);
                }
            // stringFlag is called with the key first and its number second, while longFlag takes
            // the number first, so the two call shapes are not interchangeable.
            case 4:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (String) FlagFactory.INSTANCE.stringFlag("measurement.edpb.events_cached_in_no_data_mode", 14, "_f,_v,_cmp").get();
                }
            // The int kinds (5, 8, 15, 19 and 20) read a long flag and narrow it with an (int)
            // cast, which keeps only the low 32 bits. The values shown, such as 50000, fit and
            // come through unchanged.
            case 5:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (int) ((Long) FlagFactory.INSTANCE.longFlag(72, "measurement.upload.max_public_events_per_day", 50000L).get())
                            .longValue();
                }
            case 6:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (String) FlagFactory.INSTANCE.stringFlag("measurement.sgtm.google_signal.url", 16, "https://app-measurement.com/s/d")
                            .get();
                }
            // The Long kinds return the factory's Long as is, with no narrowing.
            case 7:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(52, "measurement.sgtm.upload.retry_max_wait", 21600000L).get();
                }
            case 8:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (int) ((Long) FlagFactory.INSTANCE.longFlag(47, "measurement.sgtm.upload.max_queued_batches", 5000L).get())
                            .longValue();
                }
            case 9:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(40, "measurement.sgtm.batch.long_queuing_threshold", 240000L).get();
                }
            case 10:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(33, "measurement.upload.realtime_upload_interval", 10000L).get();
                }
            case 11:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(34, "measurement.upload.refresh_blacklisted_config_interval", 604800000L)
                            .get();
                }
            case 12:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(73, "measurement.upload.max_queue_time", 518400000L).get();
                }
            case 13:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(38, "measurement.service_client.reconnect_millis", 1000L).get();
                }
            case 14:
                {
                    List flagList = FlagList.ALL;
                    TestFlagSource.SUPPLIER.get();
                    // Unlike its neighbours, case 14 reads through TestFlagSource and TestFlags, and passes
                    // -1 with its key.
                    return (Long) TestFlags.FACTORY.longFlag(4, "measurement.test.long_flag", -1L).get();
                }
            case 15:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (int) ((Long) FlagFactory.INSTANCE.longFlag(23, "measurement.upload.max_item_scoped_custom_parameters", 27L).get())
                            .longValue();
                }
            case 16:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (Long) FlagFactory.INSTANCE.longFlag(62, "measurement.redaction.app_instance_id.ttl", 7200000L).get();
                }
            case 17:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (String) FlagFactory.INSTANCE.stringFlag("measurement.rb.attribution.uri_authority", 56, "google-analytics.com")
                            .get();
                }
            case 18:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (String) FlagFactory.INSTANCE.stringFlag("measurement.rb.attribution.event_params", 13, "value|currency").get();
                }
            case 19:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (int) ((Long) FlagFactory.INSTANCE.longFlag(55, "measurement.rb.attribution.client.min_time_after_boot_seconds",
                            90L).get()).longValue();
                }
            case 20:
                {
                    List flagList = FlagList.ALL;
                    ConfigFlagSource.SUPPLIER.get();
                    return (int) ((Long) FlagFactory.INSTANCE.longFlag(30, "measurement.rb.attribution.notify_app_delay_millis", 3000L).get())
                            .longValue();
                }
            // Cases 21 and 23 return the static flag's Boolean without unboxing it, so a null
            // value comes back as null instead of throwing as in case 3.
            case 21:
                {
                    List flagList = FlagList.ALL;
                    BooleanFlagSet21 flags = (BooleanFlagSet21) BooleanFlagSet21Holder.INSTANCE.ref.flags;
                    return (Boolean) BooleanFlagSet21.FLAG.get();
                }
            case 23:
                {
                    List flagList = FlagList.ALL;
                    BooleanFlagSet23 flags = (BooleanFlagSet23) BooleanFlagSet23Holder.INSTANCE.ref.flags;
                    return (Boolean) BooleanFlagSet23.FLAG.get();
                }
            case 24:
                {
                    List flagList = FlagList.ALL;
                    AttributionFlagSource.SUPPLIER.get();
                    // Cases 24 and 25 read Boolean flags through AttributionFlagSource and AttributionFlags
                    // with true passed alongside each key.
                    return (Boolean) AttributionFlags.FACTORY.booleanFlag("measurement.rb.attribution.uuid_generation", true, 8).get();
                }
            case 25:
                {
                    List flagList = FlagList.ALL;
                    AttributionFlagSource.SUPPLIER.get();
                    return (Boolean) AttributionFlags.FACTORY.booleanFlag("measurement.rb.attribution.service.trigger_uris_high_priority", true, 2)
                            .get();
                }
            // Kind 28 also lands here, because its only special handling is in selectModule().
            // Like case 3, this branch unboxes, so a null flag value throws NullPointerException.
            default:
                {
                    DefaultBooleanFlagSet flags = (DefaultBooleanFlagSet) DefaultBooleanFlagSetHolder.INSTANCE.ref.flags;
                    boolean booleanValue = (Boolean) DefaultBooleanFlagSet.FLAG.get();
                    return new Boolean(booleanValue);
                }
        }
    }

    @Override
    public Object asInterface(IBinder binder) {
        int ignored = PlayCoreConstant.VALUE;
        // A null binder returns null before any descriptor lookup.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        // queryLocalInterface returns the object itself when the service lives in this process, so
        // no proxy is needed. Otherwise HpoaServiceProxy wraps the binder with the same descriptor.
        if (localInterface instanceof HpoaService) {
            return (HpoaService) localInterface;
        }
        return new HpoaServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 3);
    }

    /**
     * Both branches store the local version in localVersion and the remote version in
     * remoteVersion, and set selection to -1 for local, 1 for remote or 0 for neither.
     */
    @Override
    public DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name,
            DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        // Starts at -1, which picks the local copy; the default branch changes it only when the
        // remote version is strictly newer.
        int selection = -1;
        switch (this.kind) {
            case 28:
                {
                    // Local wins whenever non-zero, and remote is then never queried. If both are
                    // zero, selection is left as SelectionResult set it.
                    DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
                    if ((result.localVersion = versions.zza(context, name)) != 0) {
                        result.selection = -1;
                    } else if ((result.remoteVersion = versions.zzb(context, name, true)) != 0) {
                        result.selection = 1;
                    }
                    return result;
                }
            default:
                {
                    DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
                    int localVersion = result.localVersion = versions.zza(context, name);
                    int compared = 0;
                    int remoteVersion;
                    // With a local version present the remote query passes false, and with none it
                    // passes true; both results are stored before they are compared.
                    if (localVersion != 0) {
                        remoteVersion = versions.zzb(context, name, false);
                        result.remoteVersion = remoteVersion;
                    } else {
                        remoteVersion = versions.zzb(context, name, true);
                        result.remoteVersion = remoteVersion;
                    }
                    int storedLocal = result.localVersion;
                    if (storedLocal == 0) {
                        // Both zero: nothing is available, so selection = 0.
                        if (remoteVersion == 0) {
                            result.selection = 0;
                            return result;
                        }
                    } else {
                        // When the local version is 0, compared stays 0, so any non-zero remote
                        // version wins the comparison below.
                        compared = storedLocal;
                    }
                    // A tie keeps the local copy. For example, local 3 and remote 5 give 1; local
                    // 5 and remote 5 give -1; local 0 and remote 4 give 1; local 7 and remote 0
                    // give -1.
                    if (compared < remoteVersion) {
                        selection = 1;
                    }
                    result.selection = selection;
                    return result;
                }
        }
    }
}
