/*
 * A single class serving many unrelated callbacks and helpers. kind selects the branch inside
 * shared methods such as get and createBuilder, and target holds the object each method works on.
 * Each method casts target to the type it needs, so a holder must only receive calls that match
 * what it was built with; a mismatch throws ClassCastException. The uses range from HTTP/2 frame
 * logging through a java.util.logging Logger at FINE, WebView dark-mode settings, profile-install
 * diagnostics and RecyclerView measurements to billing UI notices, a lazily created multimap and
 * generic type variable resolution.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.webkit.WebSettingsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroza.mgrabat.Billing.SubscriptionActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class TaggedHolder implements AdLoadListener, InstanceProvider, ValueProvider, InstallDiagnostics, ValueMapper, ChannelSource, ComponentFactory, OffsetTransform, ViewBoundsCallback, TypeLookup {
   /**
    * kind is fixed at construction, while target stays mutable because addToMultimap replaces a
    * null target with a new map.
    */
   public final int kind;
   public Object target;

   /**
    * Kind 24 starts with TypeMappings.DEFAULT for resolveTypeVariable. Any other kind gets the
    * Logger named after Http2ClientTransport, which the log methods and isDebugLoggable cast
    * target to.
    */
   public TaggedHolder(int kind) {
      this.kind = kind;
      switch(kind) {
      case 24:
         this.target = TypeMappings.DEFAULT;
         break;
      default:
         Level level = Level.FINE;
         Logger logger = Logger.getLogger(Http2ClientTransport.class.getName());
         Reflection.checkNotNull(level, "level");
         Reflection.checkNotNull(logger, "logger");
         this.target = logger;
      }

   }

   /**
    * Leaves target null, which addToMultimap fills on the first insertion.
    */
   public TaggedHolder(int kind, boolean unused) {
      this.kind = kind;
   }

   public TaggedHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Buffers of up to 64 bytes are dumped whole as hex. Larger ones dump only a 64-byte snapshot
    * followed by ..., so a 1000-byte payload cannot flood the log.
    */
   public static String describeData(DataBuffer buffer) {
      long size = buffer.size;
      if (size <= 64L) {
         return buffer.snapshot().hex();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(buffer.snapshot((int)Math.min(size, 64L)).hex());
         builder.append("...");
         return builder.toString();
      }
   }

   /**
    * Wraps a non-null instance in a kind 3 holder, whose get returns the instance unchanged; a
    * null instance is reported through Preconditions.failNull.
    */
   public static TaggedHolder of(Object instance) {
      if (instance != null) {
         return new TaggedHolder(3, instance);
      } else {
         Preconditions.failNull("instance cannot be null");
         return null;
      }
   }

   /**
    * target must be the WebView settings boundary interface here, as it must be in
    * disableForceDark.
    */
   public void disableAlgorithmicDarkening() {
      ((WebSettingsBoundaryInterface)this.target).setAlgorithmicDarkeningAllowed(false);
   }

   /**
    * ensureActive runs before the app context is used. apply changes the preferences in memory at
    * once and writes them to disk in the background.
    */
   public void saveFlag(String key, boolean value) {
      ServiceApp app = (ServiceApp)this.target;
      app.ensureActive();
      SharedPreferences.Editor editor = ((Application)app.context).getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).edit();
      editor.putBoolean(key, value);
      editor.apply();
   }

   public void disableForceDark() {
      ((WebSettingsBoundaryInterface)this.target).setForceDark(WebSettingsCompat.FORCE_DARK_OFF);
   }

   @Override
   public Object get() {
      // Kind 1 builds API request headers, kind 3 returns target, kind 13 builds and connects a
      // stream, and any other kind wraps another provider's dependency.
      switch(this.kind) {
      case 1:
         TaggedRef ref = (TaggedRef)this.target;
         ValueMarshaller marshaller = RequestHeaders.STRING_MARSHALLER;
         BitSet validChars = KeyRules.VALID_CHARS;
         NamedKey apiKeyHeader = new NamedKey("X-Goog-Api-Key", marshaller);
         NamedKey packageHeader = new NamedKey("X-Android-Package", marshaller);
         NamedKey certHeader = new NamedKey("X-Android-Cert", marshaller);
         RequestHeaders headers = new RequestHeaders();
         ServiceApp app = (ServiceApp)ref.target;
         app.ensureActive();
         Context context = app.context;
         String packageName = context.getPackageName();
         // ensureActive is repeated before each read from the app.
         app.ensureActive();
         headers.put(apiKeyHeader, app.options.apiKey);
         headers.put(packageHeader, packageName);
         app.ensureActive();
         PackageManager packageManager = context.getPackageManager();
         String certHash = null;
         Exception error;

         try {
            // GET_SIGNATURES fills in packageInfo.signatures; only the first signature is hashed.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
               Signature[] signatures = packageInfo.signatures;
               if (signatures != null && signatures.length != 0) {
                  Signature signature = signatures[0];
                  if (signature != null) {
                     byte[] certBytes = signature.toByteArray();
                     try {
                        // The certificate header holds the uppercase hex SHA-1 of the first
                        // signing certificate. A missing package, signature or algorithm leaves
                        // certHash null, and then the header is omitted.
                        byte[] digest = MessageDigest.getInstance("SHA1").digest(certBytes);
                        certHash = TextEncoding.HEX.upperCase().encode(digest);
                     } catch (NoSuchAlgorithmException e) {
                        error = e;
                     }
                  }
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            error = e;
         }

         if (certHash != null) {
            headers.put(certHeader, certHash);
         }

         return headers;
      case 3:
         return this.target;
      case 13:
         TaggedRef source = (TaggedRef)this.target;
         StreamEmitter emitter = new StreamEmitter(source);
         int bufferSize = FlowSource.bufferSize;
         IntUtil.checkPresent(3, "mode is null");
         // The stream is connected before it is handed to the caller.
         ConnectableStream stream = new EmitterSource(0, emitter).toStream();
         stream.connect();
         return stream;
      default:
         // Other kinds treat target as another ValueProvider and wrap its Dependency in a new
         // DependencyHolder on every call.
         Dependency dependency = (Dependency)((ValueProvider)this.target).get();
         return new DependencyHolder(dependency);
      }
   }

   /**
    * A null view is ignored; the keyboard is hidden for the view's window, with no flags.
    */
   public void hideKeyboard() {
      View view = (View)this.target;
      if (view != null) {
         ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   /**
    * Every log method checks this first, so its message string is built only when FINE is enabled.
    */
   public boolean isDebugLoggable() {
      return ((Logger)this.target).isLoggable(Level.FINE);
   }

   /**
    * Only clears the loading flag and logs the error message; no ad is stored.
    */
   @Override
   public void onAdFailedToLoad(LoadError error) {
      ((AppOpenAdManager)this.target).isLoading = false;
      Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.getMessage());
   }

   /**
    * Stores the ad, clears the loading flag and records the load time as epoch milliseconds from a
    * new Date.
    */
   @Override
   public void onAdLoaded(Object result) {
      LoadedAd ad = (LoadedAd)result;
      AppOpenAdManager manager = (AppOpenAdManager)this.target;
      manager.appOpenAd = ad;
      manager.isLoading = false;
      manager.loadTime = (new Date()).getTime();
      Log.d("AppOpenAdManager", "onAdLoaded.");
   }

   @Override
   public void logCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Maps the code to its constant name for the log, and unknown codes, including 9, are logged as
    * an empty string. Every code is passed on to the receiver, whatever its value.
    */
   @Override
   public void reportResult(int code, Object data) {
      String name;
      switch(code) {
      case 1:
         name = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         name = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         name = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         name = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         name = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         name = "RESULT_PARSE_EXCEPTION";
         break;
      case 10:
         name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         break;
      default:
         name = "";
         break;
      }

      // Codes 6 to 8 are failures and carry the causing exception.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", name);
      } else {
         // data is cast to Throwable on this path, so for these codes it must be a Throwable or
         // null.
         Log.e("ProfileInstaller", name, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.target).setResultCode(code);
   }

   /**
    * Logs a DATA frame with its direction, stream id, end-of-stream flag, declared length and a
    * hex dump capped at 64 bytes.
    */
   public void logData(int direction, int streamId, DataBuffer data, int length, boolean endStream) {
      if (this.isDebugLoggable()) {
         ((Logger)this.target).log(Level.FINE, IntUtil.describe(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + describeData(data));
      }

   }

   public void logGoAway(int direction, int lastStreamId, StreamErrorCode errorCode, ByteBlock debugData) {
      if (this.isDebugLoggable()) {
         Logger logger = (Logger)this.target;
         Level level = Level.FINE;
         StringBuilder builder = new StringBuilder(IntUtil.describe(direction));
         builder.append(" GO_AWAY: lastStreamId=");
         builder.append(lastStreamId);
         builder.append(" errorCode=");
         builder.append(errorCode);
         builder.append(" length=");
         builder.append(debugData.size());
         builder.append(" bytes=");
         // The debug bytes are copied into a fresh DataBuffer, so describeData can apply the same
         // 64-byte cap.
         DataBuffer buffer = new DataBuffer();
         buffer.write(debugData);
         builder.append(describeData(buffer));
         logger.log(level, builder.toString());
      }

   }

   /**
    * The ack flag is always printed as false here, and the payload is printed as a number.
    */
   public void logPing(int direction, long payload) {
      if (this.isDebugLoggable()) {
         ((Logger)this.target).log(Level.FINE, IntUtil.describe(direction) + " PING: ack=false bytes=" + payload);
      }

   }

   public void logRstStream(int direction, int streamId, StreamErrorCode errorCode) {
      if (this.isDebugLoggable()) {
         ((Logger)this.target).log(Level.FINE, IntUtil.describe(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
      }

   }

   public void logSettings(int direction, Http2Settings settings) {
      if (this.isDebugLoggable()) {
         Logger logger = (Logger)this.target;
         Level level = Level.FINE;
         StringBuilder builder = new StringBuilder(IntUtil.describe(direction));
         builder.append(" SETTINGS: ack=false settings=");
         // The EnumMap keeps the settings in enum order in the printed text. A key is included
         // only when its bit is set in presentMask; for example, bit 2 requires the mask value 4.
         // Its value is read from values at that same bit.
         EnumMap map = new EnumMap(SettingKey.class);

         for(SettingKey key : SettingKey.values()) {
            int bit = key.bit;
            if ((1 << bit & settings.presentMask) != 0) {
               map.put(key, Integer.valueOf(((int[])settings.values)[bit]));
            }
         }

         logger.log(level, builder.append(map.toString()).toString());
      }

   }

   /**
    * Logs a WINDOW_UPDATE frame with its stream id and increment.
    */
   public void logWindowUpdate(int direction, long increment, int streamId) {
      if (this.isDebugLoggable()) {
         ((Logger)this.target).log(Level.FINE, IntUtil.describe(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment);
      }

   }

   /**
    * Kind 28 returns a new ComponentInstance; every other kind wraps the controller in a kind-26
    * TaggedRef behind a SingletonProvider.
    */
   @Override
   public Object createBuilder() {
      switch(this.kind) {
      case 28:
         // Kind 28 reaches the context through the module's app context holder before it creates
         // the instance.
         Context context = ((AppContextHolder)((ContextModule)this.target).appContext).context;
         ComponentInstance instance = new ComponentInstance();
         context.getPackageName();
         return instance;
      default:
         SystemBarsController controller = (SystemBarsController)this.target;
         TaggedRef ref = new TaggedRef(26, controller);
         SingletonProvider provider = new SingletonProvider(ref);
         return new ProviderWrapper(provider);
      }
   }

   @Override
   public int getDecoratedBottom(View view) {
      ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
      ItemLayoutParams insetParams = (ItemLayoutParams)view.getLayoutParams();
      // Adds the decoration inset and the bottom margin to the view's bottom; for example, bottom
      // 200, inset 8 and margin 4 give 212.
      return view.getBottom() + insetParams.decorInsets.bottom + params.bottomMargin;
   }

   @Override
   public int getDecoratedStart(View view) {
      ItemLayoutParams params = (ItemLayoutParams)view.getLayoutParams();
      ItemLayoutParams insetParams = (ItemLayoutParams)view.getLayoutParams();
      // Measured upward from the top, so start means the top edge here: top 100, inset 8 and
      // margin 4 give 88.
      return view.getTop() - insetParams.decorInsets.top - params.topMargin;
   }

   @Override
   public int getItemCount() {
      return ((RecyclerView.LayoutManager)this.target).getItemCount();
   }

   @Override
   public int getRemainingSpace() {
      RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager)this.target;
      // The end limit is the height minus the bottom padding; for example, 1000 minus 24 gives
      // 976.
      return layout.getHeight() - layout.getPaddingBottom();
   }

   public String toJson(Object value) {
      StringWriter writer = new StringWriter();

      try {
         JsonEncoderConfig config = (JsonEncoderConfig)this.target;
         JsonEncoderContext context = new JsonEncoderContext(writer, config.typeEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
         context.add(value);
         context.finish();
         // Flushing pushes any buffered JSON into the StringWriter before toString reads it. An
         // IOException from any step is dropped, so the result holds whatever was written until
         // then.
         context.jsonWriter.flush();
      } catch (IOException e) {
      }

      return writer.toString();
   }

   @Override
   public View getChildAt(int index) {
      return ((RecyclerView.LayoutManager)this.target).getChildAt(index);
   }

   public Measure applyOffset(Measure measure) {
      // Absolute measures pass through unchanged. Others are wrapped with the negated offset, so
      // an offset of 10 gives an OffsetMeasure of -10.
      return measure instanceof AbsoluteMeasure ? measure : new OffsetMeasure(-((OffsetSource)this.target).getOffset(), measure);
   }

   // Estimates the current time from the stored start times and the elapsed realtime since then.
   public long getElapsedTime() {
      SharedPreferences prefs = (SharedPreferences)this.target;
      long realStart = prefs.getLong("real_start_time", 0L);
      long result = prefs.getLong("system_start_time", 0L);
      // With system_start_time 1000000, real_start_time 5000 and elapsedRealtime 8000, the result
      // is 1003000. Missing keys read as 0. A negative delta, as when elapsedRealtime restarts at
      // boot below the stored value, falls back to the wall clock.
      long realDelta = SystemClock.elapsedRealtime() - realStart;
      if (realDelta < 0L) {
         Log.e("TimeGuard", "❌ realDelta is negative, using system time");
         result = System.currentTimeMillis();
      } else {
         result += realDelta;
      }

      return result;
   }

   public void removeChildAt(int index) {
      RecyclerView recyclerView = (RecyclerView)this.target;
      // For an existing child, the adapter is told its holder is detached and the animation is
      // cleared before removal. A missing child skips those steps, but removeViewAt still runs.
      View child = recyclerView.getChildAt(index);
      if (child != null) {
         RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
         RecyclerView.Adapter adapter = recyclerView.getAdapter();
         if (adapter != null && holder != null) {
            adapter.onViewDetachedFromWindow(holder);
         }

         child.clearAnimation();
      }

      recyclerView.removeViewAt(index);
   }

   @Override
   public Object apply(Object value) {
      // The single value is passed as a one-element array, the shape ArrayFunction takes.
      return ((ArrayFunction)((FunctionHolder)this.target).function).apply(new Object[]{value});
   }

   @Override
   public FileChannel openChannel() throws IOException {
      // A stat size of -1 marks a descriptor that is not a regular file; such a descriptor is
      // closed and reported as an IO failure. Otherwise AutoCloseInputStream takes the descriptor,
      // so the descriptor is closed together with that stream.
      if (((ParcelFileDescriptor)this.target).getStatSize() != -1L) {
         return (new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor)this.target)).getChannel();
      } else {
         ((ParcelFileDescriptor)this.target).close();
         Preconditions.failIo("Not a file: " + (ParcelFileDescriptor)this.target);
         return null;
      }
   }

   public void reportPurchaseFailure(String message) {
      Log.e("SubscriptionManager", "❌ Purchase failed: ".concat(message));
      WeakReference activityRef = (WeakReference)((BillingManager2)this.target).activityRef;
      Activity activity;
      // The activity is held weakly and may already be gone; the UI-thread task is posted only for
      // a live activity that is not finishing.
      if (activityRef != null) {
         activity = (Activity)activityRef.get();
      } else {
         activity = null;
      }

      if (activity != null && !activity.isFinishing()) {
         activity.runOnUiThread(new TaggedRunnable(19, this, activity, message));
      }

   }

   public void notifySubscriptionActivity() {
      BillingManager2 manager = (BillingManager2)this.target;
      // The status is refreshed before any UI work. The UI is notified only when the current
      // activity is a SubscriptionActivity that is not finishing.
      manager.refreshStatus();
      WeakReference activityRef = (WeakReference)manager.activityRef;
      Activity activity;
      if (activityRef != null) {
         activity = (Activity)activityRef.get();
      } else {
         activity = null;
      }

      if (activity instanceof SubscriptionActivity && !activity.isFinishing()) {
         activity.runOnUiThread(new SubscriptionRunnable((SubscriptionActivity)activity, 1));
      }

   }

   /**
    * A null key is reported through Preconditions.failNull, with the values listed in the message.
    * An empty values array changes nothing and does not even create the map.
    */
   public void addToMultimap(Object key, Object... values) {
      List items = Arrays.asList(values);
      if (key != null) {
         Iterator iterator = items.iterator();
         if (iterator.hasNext()) {
            KeyedMap current = (KeyedMap)this.target;
            KeyedMap map = current;
            // The map is created on first use, with the ordering from Orderings.create.
            if (current == null) {
               map = new KeyedMap();
               map.ordering = Orderings.create(3, 1);
               this.target = map;
            }

            // A key seen before reuses its collector. A new key gets a SetCollector sized for at
            // least 4 entries, with a table sized by SetSupport.tableSize.
            ValueCollector collector = (ValueCollector)map.get(key);
            int expectedSize = 4;
            if (collector == null) {
               if (items instanceof Set) {
                  expectedSize = Math.max(4, ((Set)items).size());
               }

               int sizeLimit = SetSupport.sizeLimit;
               EntryChecks.checkNonNegative(expectedSize, "expectedSize");
               SetCollector setCollector = new SetCollector(expectedSize);
               setCollector.table = new Object[SetSupport.tableSize(expectedSize)];
               current = (KeyedMap)this.target;
               KeyedMap targetMap = current;
               if (current == null) {
                  targetMap = new KeyedMap();
                  targetMap.ordering = Orderings.create(3, 1);
                  this.target = targetMap;
               }

               targetMap.put(key, setCollector);
               collector = setCollector;
            }

            while(iterator.hasNext()) {
               Object value = iterator.next();
               // Each key and value pair passes checkEntry before the value is added.
               EntryChecks.checkEntry(key, value);
               collector.add(value);
            }
         }
      } else {
         Preconditions.failNull("null key in entry: null=".concat(IterableText.join(items)));
      }

   }

   /**
    * A mapped variable is resolved in the scope. Otherwise a variable without bounds is returned
    * as it is. A variable whose bounds resolve unchanged is also returned as it is, when
    * TypeFeatures.nativeEquality holds. In every other case, a new type variable is made with the
    * same declaration, the same name and the resolved bounds.
    */
   public Type resolveTypeVariable(TypeVariable variable, SubstitutionScope scope) {
      Type mapped = (Type)((TypeMappings)this.target).get(new TypeVariableKey(variable));
      if (mapped != null) {
         return (new TypeSubstitutor(scope)).resolve(mapped);
      } else {
         Type[] bounds = variable.getBounds();
         if (bounds.length == 0) {
            return variable;
         } else {
            Type[] resolvedBounds = (new TypeSubstitutor(scope)).resolveAll(bounds);
            if (TypeFeatures.nativeEquality && Arrays.equals(bounds, resolvedBounds)) {
               return variable;
            } else {
               return TypeFactory.newTypeVariable(variable.getGenericDeclaration(), variable.getName(), resolvedBounds);
            }
         }
      }
   }
}
