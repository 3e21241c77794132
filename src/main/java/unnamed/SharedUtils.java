/*
 * Gathers unrelated helpers: coroutine scope, job and cancellation utilities, flow buffering,
 * cascading WorkManager cancellation, file hashing, and bounds and null checks. It also parses
 * gRPC service config status codes and load-balancing policies and picks a provider. Smaller
 * pieces convert dp to pixels, open preferences and read a clock chosen per instance by clockMode.
 * The static helpers share no mutable state; each works from its arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Base64;
import android.util.TypedValue;

import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class SharedUtils {
  public static final AttributeKey SECURITY_LEVEL_ATTR =
      new AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel");
  public static final AttributeKey CLIENT_EAG_ATTRS =
      new AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs");

public static final LockObject LOCK = new LockObject(18);
    /**
     * Chooses the time source read by nanoTime; 0 and any other value take different branches
     * there.
     */
    public final int clockMode;

    public SharedUtils(int clockMode) {
        this.clockMode = clockMode;
    }

    /** Wraps the context, adding a fresh job when it has none. */
    public static final ContextScope createScope(CoroutineContext context)
    {
      CoroutineContext result = context;
      // A context that already carries a job keeps it; otherwise a new parentless job is added so
      // the scope can be cancelled.
      if (context.get(JobKey.KEY) == null)
      {
        result = context.plus(createJob());
      }
      return new ContextScope(result);
    }

    public static JobImpl createJob() {
        return new JobImpl(null);
    }

    
/**
 * Example: a=2, b=3 gives 31*(2+3)=155; Integer.hashCode(a) is a itself, so swapping the arguments
 * gives the same result.
 */
public static int hashCombine(int a, int b){
    return 31*(Integer.hashCode(a)+b);
}

    /**
     * Hashes all files in list order as one continuous stream with no separators, so [ab, c] and
     * [a, bc] hash alike; an empty list gives the digest of no input.
     */
    public static String sha256OfFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        int bytesRead;

        for (File file : files) {
            try (InputStream is = new FileInputStream(file)) {
                // read returns -1 only at end of stream; zero-length reads add nothing and the
                // loop continues.
                do {
                    bytesRead = is.read(buffer);
                    if (bytesRead > 0) {
                        digest.update(buffer, 0, bytesRead);
                    }
                } while (bytesRead != -1);
            }
        }

        byte[] hashBytes = digest.digest();
        // URL-safe Base64 with no padding or line breaks; a 32-byte SHA-256 digest becomes 43
        // characters.
        return Base64.encodeToString(hashBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Non-negative capacities and the special values -2 and -1 are accepted; any other negative
     * goes to Preconditions.throwIllegalArgument. The buffer runs on the default dispatcher.
     */
    public static final Flow toBufferedFlow(Flow flow, int capacity) {
        BufferOverflow overflow;
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            Preconditions.throwIllegalArgument(Messages.withNumber(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        } else {
            // -1 means CONFLATED: no buffer, keep only the latest value
            if (capacity == -1) {
                capacity = 0;
                overflow = BufferOverflow.DROP_OLDEST;
            } else {
                // Other accepted values, including -2, keep their capacity, and a sender suspends
                // while the buffer is full; example: capacity 64 stays 64 with SUSPEND.
                overflow = BufferOverflow.SUSPEND;
            }

            // A fusible flow is fused with these settings instead of being wrapped again.
            return flow instanceof FusibleFlow ? ((FusibleFlow)flow).fuse(DefaultDispatcher.INSTANCE, capacity, overflow) : new BufferedFlow(flow, DefaultDispatcher.INSTANCE, capacity, overflow, 1);
        }

    }

    /**
     * Cancels a work item and every item depending on it, directly or transitively, walking the
     * dependency table breadth-first.
     */
    public static final void cancelWorkRecursively(WorkManagerImpl request, String id) {
        WorkDatabase workDatabase = request.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        // The list is used as a FIFO queue with no visited set, so an id reached by two dependency
        // paths is processed once per path.
        List<String> idsToProcess = Lists.newArrayList(new String[]{id});
        while (!idsToProcess.isEmpty()) {
            String currentId = idsToProcess.remove(0);
            WorkInfo.State state = workSpecDao.getState(currentId);
            // Finished work keeps its SUCCEEDED or FAILED state; any other state is set to
            // cancelled, and dependents are walked either way.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setCancelledState(currentId);
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(currentId));
        }
        Processor processor = request.getProcessor();
        // The processor records the cancelled id, removes its worker and interrupts it. Only the
        // root id is interrupted and reported to the schedulers.
        processor.stopAndCancelWork(id, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        for (Scheduler scheduler : request.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    
/**
 * (offset|byteCount) < 0 catches either value being negative, since OR keeps a set sign bit; size
 * - offset < byteCount avoids the overflow offset + byteCount could hit. Example: size 10, offset
 * 4, byteCount 7 throws because 10-4=6 < 7.
 */
public static final void checkOffsetAndCount(long size, long offset, long byteCount){
    if ((offset|byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(Messages.builder(size, "size=", " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
    }
}

    /**
     * Runs the block in a ScopeCoroutine with the caller's continuation and context; returns the
     * block's value, or the suspension marker if the block suspended.
     */
    public static final Object awaitResult(SuspendBlock block, Continuation completion) {
        ScopeCoroutine coroutine = new ScopeCoroutine(completion, completion.getContext());
        return CoroutineIntrinsics.runUninterceptedOrReturn(coroutine, coroutine, block);
    }

    /**
     * A context without a job never throws; one whose job is no longer active throws that job's
     * cancellation exception.
     */
    public static final void throwIfCancelled(CoroutineContext context) {
      Job job = (Job) context.get(JobKey.KEY);
      if ((job != null) && (!job.isActive()))
      {
        throw job.getCancellationException();
      }
    }

     /**
      * Scales by display density and truncates toward zero; example: 10 dp at density 2.75 gives
      * 27.5, returned as 27.
      */
     public static int dpToPx(final Context context, int dpi) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, r.getDisplayMetrics());
    }

    /**
     * Returns null, not an empty set, when no list is found under the key; each element must be a
     * number or an enum name.
     */
    public static Set<StatusCode> parseStatusCodes(String key, Map<String, ?> serviceConfig) {
    List<?> rawList = ConfigParser.getList(key, serviceConfig);
    if (rawList == null) return null;
    EnumSet<StatusCode> codes = EnumSet.noneOf(StatusCode.class);
    for (Object el : rawList) {
        StatusCode code;
        // JSON numbers arrive as Double: 14.0 passes, 14.5 fails the integral check, and a value
        // whose looked-up code differs from it fails the second check.
        if (el instanceof Double) {
            double numCode = (Double) el;
            Checks.checkArgument(el, "Status code %s is not integral", numCode == (int) numCode);
            code = Status.fromCodeValue((int) numCode).code;
            Checks.checkArgument(el, "Status code %s is not valid", code.value == ((Double) el).intValue());
        } 
        else if (el instanceof String) {
            try {
                code = StatusCode.valueOf((String) el);
            } catch (IllegalArgumentException e) {
                throw new StatusException("Status code " + el + " is not valid", 10, e);
            }
        } else {
            throw new StatusException("Can not convert status code " + el + " to Status.Code, because its type is " + el.getClass(), 10);
        }
        // EnumSet ignores duplicates, so a code listed twice is kept once.
        codes.add(code);
    }
    return Collections.unmodifiableSet(codes);
}

    /**
     * Entries from loadBalancingConfig are used first; only when they give nothing is the
     * loadBalancingPolicy string read.
     */
    public static List<Map<String, ?>> parseLoadBalancingPolicies(Map<String, ?> serviceConfig) {
    List<Map<String, ?>> rawConfigs = new ArrayList<>();
    if (serviceConfig.containsKey("loadBalancingConfig")) {
        List rawList = ConfigParser.getList("loadBalancingConfig", serviceConfig);
        if (rawList != null) {
            ConfigParser.checkObjectList(rawList);
        }
        rawConfigs.addAll(rawList);
    }

    if (rawConfigs.isEmpty()) {
        String lbPolicyName = ConfigParser.getString("loadBalancingPolicy", serviceConfig);
        if (lbPolicyName != null) {
            // Example: ROUND_ROBIN becomes a one-entry map from round_robin to an empty config.
            rawConfigs.add(Collections.singletonMap(lbPolicyName.toLowerCase(Locale.ROOT), (Map) Collections.emptyMap()));
        }
    }

    return Collections.unmodifiableList(rawConfigs);
}

/**
 * Prefers the application context, so the returned preferences do not keep a shorter-lived context
 * such as an activity.
 */
public static SharedPreferences getFirebasePrefs(Context context) {
    Context deviceContext = context.getApplicationContext();
    if (deviceContext == null) {
        deviceContext = context;
    }
    return deviceContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
}

/**
 * JobSupport jobs register the handler directly; other jobs wrap it as a function reference to
 * invoke(Throwable), with true asking to be told once cancelling starts.
 */
public static final DisposableHandle attachOnCancel(Job job, final boolean invokeImmediately, final CancelHandler handler) {
    if (job instanceof JobSupport) {
        return ((JobSupport)job).invokeOnCancel(invokeImmediately, handler);
    } else {
        return job.invokeOnCompletion(true, invokeImmediately, new FunctionReference(1, handler, CancelHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 1));
    }
}

/**
 * A scope whose context has no job counts as active.
 */
public static final boolean isActive(CoroutineScope scope) {
    Job job = (Job) scope.getCoroutineContext().get(JobKey.KEY);
    return job == null || job.isActive();
}

/**
 * Values already wrapped come back unchanged, so wrapping twice never nests; other serializable
 * values get SerializableHolder and the rest NonSerializableWrapper.
 */
public static SerializableWrapper wrapSerializable(SerializableWrapper value) {
    if (value instanceof NonSerializableWrapper)    return value; //already wrapped
    if (value instanceof SerializableHolder)    return value;
    if (value instanceof Serializable)    return new SerializableHolder(value);
    return new NonSerializableWrapper(value);
}

/**
 * Takes the first config whose policy has a registered provider; a parse error from that provider
 * is returned as is, without trying later entries. Example: [foo, round_robin] with only
 * round_robin registered logs [foo] and returns round_robin's selection; with neither registered
 * the result is UNAVAILABLE naming both.
 */
public static ProviderResult selectFirstAvailableProvider(
        List<ServiceConfigEntry> serviceConfigs, ProviderRegistry providerRegistry) {
    ArrayList<String> policiesTried = new ArrayList<>();
    for (ServiceConfigEntry config : serviceConfigs) {
        String lbPolicy = config.name;
        LoadBalancerProvider lbProvider = providerRegistry.getProvider(lbPolicy);
        if (lbProvider == null) {
            policiesTried.add(lbPolicy);
            continue;
        }
        if (!policiesTried.isEmpty()) {
            Logger.getLogger(SharedUtils.class.getName()).log(Level.FINEST, "{0} specified by Service Config are not available", policiesTried);
        }
        ProviderResult configOrError = lbProvider.parseLoadBalancingPolicyConfig(config.config);
        if (configOrError.error != null) {
            return configOrError;
        }
        PolicySelection selection = new PolicySelection(lbProvider, configOrError.config);
        return new ProviderResult(selection);
    }
    Status findError =
            Status.UNAVAILABLE.withDescription("None of " + policiesTried + " specified by Service Config are available.");
    return new ProviderResult(findError);
}

public static ToStringHelper toStringHelper(Object source) {
    // Uses the runtime class's simple name, so a subclass is labelled with its own name.
    return new ToStringHelper(source.getClass().getSimpleName());
}

/**
 * Each entry must be a map with exactly one key, the policy name, whose value is read as its
 * config; example: {round_robin: {}} gives one entry named round_robin, while a two-key map
 * throws. Null input returns null.
 */
public static List<ServiceConfigEntry> parseLoadBalancingConfigList(List<?> rawLoadBalancingConfigList) {
    if (rawLoadBalancingConfigList == null) {
        return null;
    }
    List<ServiceConfigEntry> loadBalancingConfigList = new ArrayList<>();
    for (Map<String, ?> rawLbConfig : (List<Map<String, ?>>) rawLoadBalancingConfigList) {
        if (rawLbConfig.size() != 1) {
            throw new RuntimeException("There are " + rawLbConfig.size() + " fields in a LoadBalancingConfig object. Exactly one is expected. Config=" + rawLbConfig);
        }
        String key = rawLbConfig.entrySet().iterator().next().getKey();
        loadBalancingConfigList.add(new ServiceConfigEntry(key, ConfigParser.getConfig(key, rawLbConfig)));
    }
    return Collections.unmodifiableList(loadBalancingConfigList);
}

public static void checkNotNullProvides(Object provides) {
    if (provides != null) {
        return;
    }
    Preconditions.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
}

    /**
     * Both sources count from boot including deep sleep; mode 0 keeps nanosecond resolution,
     * others only milliseconds, e.g. 1500 ms becomes 1500000000 ns.
     */
    public final long nanoTime() {
        switch (clockMode){
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000L;
        }
    }
}
