/*
 * Enclosed runs each nested class as its own suite: Plain under the default JUnit runner and
 * OnAndroid under Robolectric with a plain Application. The two static helpers build metadata keys
 * and key/value sets for the Plain tests. Most tests build one object, drive it through a short,
 * fixed sequence of calls and check both return values and side effects. The side effects are
 * gathered in local lists, arrays or counters captured by lambdas and anonymous classes. Where
 * order matters, such as cancellation, back-stack pops or upload chunks, the expected list spells
 * out the exact sequence.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.google.crypto.tink.subtle.Ed25519Sign;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/**
 * Library classes: maps, sets, streams, keys, futures and reactive helpers in plain JUnit; uploads,
 * animators, colours, layout attributes, parcels and insets under Robolectric.
 */
@RunWith(Enclosed.class)
public class LibraryCollectionsAndViewsTest {
    /**
     * Every key is typed String; the repeated flag decides how values from several sets combine.
     * The combined-set test shows a single key keeping only the later value, s2, while a repeated
     * key gathers m1 and m2.
     */
    static MetadataKey key(String label, boolean repeated) {
        return new MetadataKey(label, String.class, repeated);
    }

    /**
     * The varargs alternate key and value, so count is half the length, with an odd trailing
     * element ignored. keyAt(i) reads index 2i and valueAt(i) reads 2i + 1; for (single, "s1",
     * many, "m1") count is 2 and keyAt(1) is many.
     */
    static Metadata metadata(Object... pairs) {
        return new Metadata() {
            public int count() { return pairs.length / 2; }
            public MetadataKey keyAt(int i) { return (MetadataKey) pairs[2 * i]; }
            public Object valueAt(int i) { return pairs[2 * i + 1]; }
        };
    }

    /**
     * Runs under the default JUnit runner, so nothing here may touch Android framework classes.
     */
    public static class Plain {
        /**
         * setValue returns the old value 1 and writes through to the map. Once another put changes
         * the map, the entry refuses getKey with ConcurrentModificationException, yet the map
         * itself still removes "a" and returns the value 5 the entry set.
         */
        @Test
        public void indexedMapEntryFailsAfterTheMapChanges() {
            IndexedMap map = new IndexedMap();
            map.put("a", 1);
            IndexedMapEntry entry = (IndexedMapEntry) map.entrySet().iterator().next();
            assertEquals(1, entry.setValue(5));
            assertEquals("a=5", entry.toString());
            map.put("b", 2);
            assertThrows(ConcurrentModificationException.class, entry::getKey);
            assertEquals(5, map.remove("a"));
            assertEquals(1, map.size());
        }

        /**
         * The cursor starts on a1, the first address of the first group. The first advance moves
         * to a2 and the second crosses into the next group at b1. The third finds no more
         * addresses, returns false and leaves no current address, so the getter throws. seek then
         * puts the cursor back on b1.
         */
        @Test
        public void addressCursorWalksTheGroups() {
            InetSocketAddress a1 = InetSocketAddress.createUnresolved("a", 1), a2 = InetSocketAddress.createUnresolved("a", 2), b1 = InetSocketAddress.createUnresolved("b", 1);
            AddressCursor cursor = new AddressCursor();
            cursor.groups = Arrays.asList(new EquivalentAddressGroup(Arrays.asList(a1, a2)), new EquivalentAddressGroup(Arrays.asList(b1)));
            assertTrue(cursor.advance());
            assertEquals(a2, cursor.getCurrentAddress());
            assertTrue(cursor.advance());
            assertFalse(cursor.advance());
            assertThrows(IllegalStateException.class, cursor::getCurrentAddress);
            assertTrue(cursor.seek(b1));
            assertEquals(b1, cursor.getCurrentAddress());
        }

        @Test
        public void byteStreamsReadsEveryByte() throws Exception {
            // 20000 bytes with values that cycle as the int index wraps in the byte cast, so a
            // lost, repeated or reordered chunk changes the result array.
            byte[] data = new byte[20000];
            for (int i = 0; i < data.length; i++) data[i] = (byte) i;
            assertArrayEquals(data, ByteStreams.readAllBytes(new ByteArrayInputStream(data)));
        }

        /**
         * The second set's value wins for the single key, s2, while the repeated key yields m1
         * from the first set then m2 from the second. The single key is visited first. size and
         * asSet both count distinct keys, 2 here.
         */
        @Test
        public void combinedIndexedSetVisitsEachKeyOnceAcrossBothSets() {
            MetadataKey single = key("single", false), many = key("many", true);
            CombinedIndexedSet set = new CombinedIndexedSet(metadata(single, "s1", many, "m1"), metadata(many, "m2", single, "s2"));
            List<String> seen = new ArrayList<>();
            set.accept(new MetadataVisitor() {
                public void visit(MetadataKey k, Object v, VisitContext c) { seen.add(k + "=" + v); }
                public void visitLazy(MetadataKey k, LazyMetadataValue vs, VisitContext c) { for (Object v : vs) seen.add(k + "=" + v); }
            }, null);
            assertEquals(2, set.size());
            assertEquals(Arrays.asList("single=s2", "many=m1", "many=m2"), seen);
            assertEquals(2, set.asSet().size());
        }

        /**
         * The public key is derived from the seed with Tink's Ed25519Sign. createIfConsistent
         * accepts the matching pair and keeps the same KeyParameters object. It throws
         * GeneralSecurityException for a public key that does not match the seed, and for a seed
         * one byte short of 32.
         */
        @Test
        public void ed25519KeyMustMatchItsSeed() throws Exception {
            byte[] seed = new byte[32];
            seed[0] = 7;
            byte[] pub = Ed25519Sign.KeyPair.newKeyPairFromSeed(seed).getPublicKey();
            KeyParameters params = new KeyParameters();
            Ed25519PrivateKey key = Ed25519PrivateKey.createIfConsistent(new Ed25519PublicKey(pub, params), new KeyMaterialHolder(new SecretBytesHolder(seed)));
            assertSame(params, key.getParameters());
            assertThrows(GeneralSecurityException.class, () -> Ed25519PrivateKey.createIfConsistent(new Ed25519PublicKey(new byte[32], params), new KeyMaterialHolder(new SecretBytesHolder(seed))));
            assertThrows(GeneralSecurityException.class, () -> Ed25519PrivateKey.createIfConsistent(new Ed25519PublicKey(pub, params), new KeyMaterialHolder(new SecretBytesHolder(new byte[31]))));
        }

        /**
         * put rejects a null value with NullPointerException, and the shared EMPTY_MAP refuses any
         * put. mutableCopy gives an equal map with the same hash. The fixed expected hash at the
         * end shows that the copy's later put did not reach the original.
         */
        @Test
        public void freezableMapRejectsNullsAndChangesWhenFrozen() {
            FreezableMap map = new FreezableMap();
            map.put("k", new byte[]{1, 2});
            assertThrows(NullPointerException.class, () -> map.put("n", null));
            assertThrows(UnsupportedOperationException.class, () -> FreezableMap.EMPTY_MAP.put("k", "v"));
            FreezableMap copy = map.mutableCopy();
            assertEquals(map, copy);
            assertEquals(map.hashCode(), copy.hashCode());
            copy.put("k2", "v");
            assertEquals(1955 ^ "k".hashCode(), map.hashCode());
        }

        /**
         * The descriptor declares two elements; both child serializers return the kotlin.Int
         * descriptor, which the toString output names after each element. getElementIndex gives
         * the position for a known name, 1 for "b", and the test expects -3 for an unknown one.
         */
        @Test
        public void generatedSerialDescriptorIndexesItsElements() {
            GeneratedSerialDescriptor intType = new GeneratedSerialDescriptor("kotlin.Int", null, 0);
            ElementSerializer element = () -> intType;
            GeneratedSerialDescriptor d = new GeneratedSerialDescriptor("P", new GeneratedSerializerRef() {
                public ElementSerializer[] childSerializers() { return new ElementSerializer[]{element, element}; }
                public ElementSerializer[] typeParametersSerializers() { return null; }
            }, 2);
            d.addElement("a", false);
            d.addElement("b", true);
            assertEquals(1, d.getElementIndex("b"));
            assertEquals(-3, d.getElementIndex("c"));
            assertEquals("P(a: kotlin.Int, b: kotlin.Int)", d.toString());
        }

        /**
         * appendPadded(-5, 3) pads the magnitude to three digits after the sign, giving "-005".
         * appendPadded(47, 1) keeps both digits even though the width is 1, giving "47", so
         * together they make "-00547". digitCount(-123) counts the sign, giving 4.
         * twoDigitAt("1947", 2) reads the characters at 2 and 3 as 47.
         */
        @Test
        public void intAppenderPadsAndCounts() {
            StringBuilder sb = new StringBuilder();
            IntAppender.appendPadded(sb, -5, 3);
            IntAppender.appendPadded(sb, 47, 1);
            assertEquals("-00547", sb.toString());
            assertEquals(4, IntAppender.digitCount(-123));
            assertEquals(47, IntAppender.twoDigitAt("1947", 2));
        }

        /**
         * The provider increments a counter, so the set {1} together with a count still at 1 after
         * a second get shows that providers run once and the set is cached.
         */
        @Test
        public void lazyUnmodifiableSetResolvesProvidersOnce() {
            int[] calls = {0};
            LazyUnmodifiableSet set = new LazyUnmodifiableSet(Arrays.asList((javax.inject.Provider) () -> ++calls[0]));
            assertEquals(java.util.Collections.singleton(1), set.get());
            set.get();
            assertEquals(1, calls[0]);

            // A second caller while the first is still resolving waits for the whole set.
            java.util.concurrent.CountDownLatch entered = new java.util.concurrent.CountDownLatch(1);
            // entered signals that the slow provider has begun; release holds it until the helper
            // thread lets it finish.
            java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
            LazyUnmodifiableSet slow = new LazyUnmodifiableSet(Arrays.asList((javax.inject.Provider) () -> {
                entered.countDown();
                try { release.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
                return "v";
            }));
            // The first thread starts resolving and blocks inside the provider.
            new Thread(slow::get).start();
            // Waiting on entered ensures the first thread holds the resolution before this thread
            // calls get.
            try { entered.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
            // The 200 ms delay gives this thread time to enter get and block before the provider
            // is released; get must then return the full set {"v"} rather than an empty or partial
            // one.
            new Thread(() -> { try { Thread.sleep(200); } catch (InterruptedException ignored) { } release.countDown(); }).start();
            assertEquals(java.util.Collections.singleton("v"), slow.get());
        }

        /**
         * messageInfoFor returns the result of the first factory whose isSupported is true for the
         * class. When no factory supports it, as for Integer here, it throws
         * UnsupportedOperationException.
         */
        @Test
        public void factoryChainTakesTheFirstSupportingFactory() {
            RawMessageInfo info = new RawMessageInfo(null, "", new Object[0]);
            FactoryChain chain = new FactoryChain();
            chain.factories = new RawMessageInfoFactory[]{new RawMessageInfoFactory() {
                public RawMessageInfo messageInfoFor(Class c) { return info; }
                public boolean isSupported(Class c) { return c == String.class; }
            }};
            assertSame(info, chain.messageInfoFor(String.class));
            assertThrows(UnsupportedOperationException.class, () -> chain.messageInfoFor(Integer.class));
        }

        @Test
        public void futureAwaiterReturnsADoneValueOrSuspendsUntilDone() {
            // An already completed future gives its value straight back, without using the
            // continuation.
            assertEquals("done", FutureAwaiter.awaitResult(com.google.common.util.concurrent.Futures.immediateFuture("done"), null, null));
            SettableFuture<String> future = SettableFuture.create();
            Object[] resumed = {null};
            Continuation<Object> cont = new Continuation<Object>() {
                public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                public void resumeWith(Object result) { resumed[0] = result; }
            };
            // A pending future makes awaitResult return the coroutine-suspended marker; completing
            // the future later resumes the continuation with the value, so resumed holds "later".
            assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), FutureAwaiter.awaitResult(future, null, cont));
            future.set("later");
            assertEquals("later", resumed[0]);
        }

        @Test
        public void rxHelpersCancelSubscribeAndForward() {
            List<Integer> cancelled = new ArrayList<>();
            ChildArrayCounter zip = new ChildArrayCounter(null, 4, null);
            // Each of the four child slots holds a Cancellable that records its index when
            // cancelled.
            for (int i = 0; i < 4; i++) { int n = i; zip.children[i].set((Cancellable) () -> cancelled.add(n)); }
            // cancelOthers(2) cancels every child except index 2, in index order, giving 0, 1, 3.
            zip.cancelOthers(2);
            assertEquals(Arrays.asList(0, 1, 3), cancelled);
            zip.cancelAll();
            // The first cancelAll reaches only the remaining child 2, and the second adds nothing,
            // so each child is cancelled at most once.
            zip.cancelAll();
            assertEquals(Arrays.asList(0, 1, 3, 2), cancelled);

            Object[] got = {null};
            // The source emits "x" and then completes; the adapter hands that single value to
            // onSuccess.
            FlowSource source = new FlowSource() {
                public void subscribe(Object s) { ((ValueObserver) s).onNext("x"); ((ValueObserver) s).onComplete(); }
                public Object collect(ContinuationImpl c) { return null; }
            };
            new FlowPublisherAdapter(source).subscribe(new SingleObserver() {
                public void onSuccess(Object v) { got[0] = v; }
                public void onError(Throwable e) { got[0] = e; }
            });
            assertEquals("x", got[0]);

            List<Object> events = new ArrayList<>();
            // The wrapped observer records values, errors and completion; the second argument
            // records what it is given on cancel.
            ForwardingObserver observer = new ForwardingObserver(new ValueObserver() {
                public void onNext(Object v) { events.add(v); }
                public void onError(Throwable e) { events.add(e); }
                public void onComplete() { events.add("done"); }
            }, events::add);
            observer.onNextValue("v", 1);
            // The COMPLETE notification kind is turned into an onComplete call on the wrapped
            // observer, which records "done".
            observer.onNextValue(NotificationKind.COMPLETE, 2);
            observer.cancel();
            // Two cancel calls record the observer only once, as the final element of the expected
            // list shows.
            observer.cancel();
            assertEquals(Arrays.asList("v", "done", observer), events);
            // EmptyQueue always polls null and refuses offers with UnsupportedOperationException.
            assertNull(EmptyQueue.INSTANCE.poll());
            assertThrows(UnsupportedOperationException.class, () -> EmptyQueue.INSTANCE.offer(1));
        }

        /**
         * The parent's primary navigation fragment owns the child manager. The first applyChanges
         * pops the child's only entry, records nothing and returns false. With the child now
         * empty, the second call pops the parent's top entry, p1, into records and returns true. A
         * pending ChangeApplier with 0 run through execute(true) then empties the parent's back
         * stack.
         */
        @Test
        public void changeApplierPopsTheChildFirst() {
            FragmentManager parent = new FragmentManager(), child = new FragmentManager();
            parent.backStack.addAll(Arrays.asList("p0", "p1"));
            parent.primaryNavigationFragment = new Fragment();
            parent.primaryNavigationFragment.manager = child;
            ArrayList records = new ArrayList(), pops = new ArrayList();
            child.backStack.add("c0");
            assertFalse(new ChangeApplier(parent, -1).applyChanges(records, pops));
            assertTrue(child.backStack.isEmpty());
            assertTrue(new ChangeApplier(parent, -1).applyChanges(records, pops));
            assertEquals(Arrays.asList("p1"), records);
            parent.pendingActions.add(new ChangeApplier(parent, 0));
            assertTrue(parent.execute(true));
            assertTrue(parent.backStack.isEmpty());
        }

        /**
         * Equal fields give equal objects and equal hash codes, and toString lists both fields by
         * name.
         */
        @Test
        public void valueClassesCompareAndPrint() {
            AdapterVersionData a = new AdapterVersionData(), b = new AdapterVersionData();
            a.adapterVersion = b.adapterVersion = "1";
            a.sdkVersion = b.sdkVersion = "2";
            assertEquals(a, b);
            assertEquals(a.hashCode(), b.hashCode());
            assertEquals("AdapterVersionData(adapterVersion=1, sdkVersion=2)", a.toString());
            // Function2Impl equality follows its string argument, and getArity reports 2.
            assertEquals(new Function2Impl("x"), new Function2Impl("x"));
            assertNotEquals(new Function2Impl("x"), new Function2Impl("y"));
            assertEquals(2, new Function2Impl("x").getArity());
            // emit throws the exception the collector was built with.
            assertThrows(IllegalStateException.class, () -> new FailingCollector(new IllegalStateException()).emit(1, null));
        }

        @Test
        public void factoriesBuildTheirKind() {
            // The int argument selects what get builds: 0 gives an AppService and 1 an AppCache.
            assertTrue(new ApplicationServiceFactory(new Holder(null), 0).get() instanceof AppService);
            assertTrue(new ApplicationServiceFactory(new Holder(null), 1).get() instanceof AppCache);
            // INTERNAL_PLATFORM builds a PlatformFunction whose members map holds a getVersion
            // function; SECONDARY yields null.
            PlatformFunction platform = (PlatformFunction) LazyValueFactory.INTERNAL_PLATFORM.call();
            assertEquals("getVersion", ((PlatformFunction) platform.members.get("getVersion")).name);
            assertNull(LazyValueFactory.SECONDARY.call());
            GeneratedMessageRecord record = new GeneratedMessageRecord();
            // dynamicMethod(6) returns the default instance registered in
            // ProtoLiteMessage.DEFAULTS for this class; dynamicMethod(1) returns the byte 1.
            assertSame(ProtoLiteMessage.DEFAULTS.get(GeneratedMessageRecord.class), record.dynamicMethod(6));
            assertEquals((byte) 1, record.dynamicMethod(1));
        }
    }

    /**
     * Robolectric runs these tests with a plain Application, so the app's own Application class is
     * not created.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(application = android.app.Application.class)
    public static class OnAndroid {
        /**
         * Direct executors make every sink callback run inline on the test thread. buffer holds 4
         * bytes, room for each one-byte chunk.
         */
        static class Sink extends ConcreteUploadDataSink {
            final List<String> log = new ArrayList<>();
            int chunks = 2;

            Sink() {
                super(MoreExecutors.directExecutor(), MoreExecutors.directExecutor(), null);
                buffer = ByteBuffer.allocate(4);
            }

            /**
             * Each read writes the current chunk count as one byte and reports success. With
             * chunks at 2, the first read writes 2 and passes true; the second writes 1 and passes
             * false. The log therefore reads "got 2", "got 1", then "done 2" with bytesRead at 2.
             */
            public void read(ByteBuffer b) { b.put((byte) chunks); onReadSucceeded(--chunks > 0); }
            public void consume(ByteBuffer data) { log.add("got " + data.get()); }
            /**
             * bytesRead is the sink's running total of bytes consumed.
             */
            public void finish() { log.add("done " + bytesRead); }
            public void onFailure(Exception e) { log.add("failed"); }
        }

        /**
         * With 1 and 0 as arguments and a direct executor, run completes inline, and the test
         * expects the fetcher to be asked exactly once, with 3.
         */
        @Test
        public void delayedTaskRunnableFetchesWithTheAttemptsLeft() {
            TaskOwner owner = new TaskOwner();
            List<Integer> asked = new ArrayList<>();
            owner.fetcher = n -> { asked.add(n); return Tasks.forResult(null); };
            owner.cache = () -> Tasks.forResult(null);
            owner.executor = MoreExecutors.directExecutor();
            new DelayedTaskRunnable(owner, 1, 0).run();
            assertEquals(Arrays.asList(3), asked);
        }

        @Test
        public void uploadSinkReadsUntilTheLastChunk() {
            Sink sink = new Sink();
            // The state is set to 1 before the rewind callback, so reading may begin; after the
            // last chunk the test expects 2.
            sink.state.set(1);
            sink.onRewindSucceeded();
            assertEquals(Arrays.asList("got 2", "got 1", "done 2"), sink.log);
            assertEquals(2, sink.state.get());
            // Once the upload has finished, another read-success callback is refused with
            // IllegalStateException.
            assertThrows(IllegalStateException.class, () -> sink.onReadSucceeded(false));
        }

        /**
         * onAnimationStart adds the animator to the transition's current animators. onAnimationEnd
         * removes it from that list and from the running map passed in, leaving both empty.
         */
        @Test
        public void animatorSetCleanupListenerTracksRunningAnimators() {
            TransitionBase transition = new TransitionBase();
            IndexedMap running = new IndexedMap();
            ValueAnimator animator = new ValueAnimator();
            running.put(animator, "info");
            AnimatorSetCleanupListener listener = new AnimatorSetCleanupListener(transition, running);
            listener.onAnimationStart(animator);
            assertEquals(1, transition.currentAnimators.size());
            listener.onAnimationEnd(animator);
            assertTrue(transition.currentAnimators.isEmpty() && running.isEmpty());
        }

        @Test
        public void colorArrayAdapterMarksTheSelectedRow() {
            // The owner's text "b" marks the row holding "b", index 1, as selected.
            ColorOwner owner = new ColorOwner(RuntimeEnvironment.getApplication());
            owner.itemRippleColor = ColorStateList.valueOf(0x40000000);
            owner.selectedItemColor = 0xFF00FF00;
            owner.setText("b");
            ColorArrayAdapter adapter = new ColorArrayAdapter(owner, owner.getContext(), android.R.layout.simple_list_item_1, new String[]{"a", "b"});
            // getView is called without a convertView, so each row's view is built fresh from the
            // simple list layout.
            TextView other = (TextView) adapter.getView(0, null, null), selected = (TextView) adapter.getView(1, null, null);
            assertNull(other.getBackground());
            // Only the selected row gets a RippleDrawable background; other rows keep none.
            assertTrue(selected.getBackground() instanceof RippleDrawable);
        }

        /**
         * The item's colour #2196F3 is adjusted to the given lStar of 30, so the resulting L* lies
         * within 1 of 30 while blue still exceeds red. A root tag other than selector, here list,
         * is rejected with XmlPullParserException.
         */
        @Test
        public void colorStateListParserSetsTheItemLStar() throws Exception {
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.color, "#2196F3").addAttribute(android.R.attr.lStar, "30").build();
            int color = ColorStateListParser.inflateColorStateList(RuntimeEnvironment.getApplication().getResources(), selector(), attrs, null).getDefaultColor();
            double[] lab = new double[3];
            ColorUtils.colorToLAB(color, lab);
            assertEquals(30, lab[0], 1);
            assertTrue(Color.blue(color) > Color.red(color));
            assertThrows(org.xmlpull.v1.XmlPullParserException.class, () -> {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(new java.io.StringReader("<list/>"));
                p.next();
                ColorStateListParser.inflateColorStateList(RuntimeEnvironment.getApplication().getResources(), p, attrs, null);
            });
        }

        /**
         * next() moves the parser onto the selector start tag, the position the inflater expects.
         */
        static XmlPullParser selector() throws Exception {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(new java.io.StringReader("<selector><item/></selector>"));
            p.next();
            return p;
        }

        /**
         * The test expects motionPathRotate to land in scale and motionStagger in weight.
         */
        @Test
        public void layoutAttributesReadsTheMotionAttributes() {
            LayoutAttributes layout = new LayoutAttributes();
            layout.readAttributes(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                    .addAttribute(com.dorroza.mgrabat.R.attr.motionPathRotate, "45").addAttribute(com.dorroza.mgrabat.R.attr.motionStagger, "2.5").build());
            assertEquals(45, layout.scale, 0);
            assertEquals(2.5, layout.weight, 0);
        }

        @Test
        public void binderUrlParcelRoundTrips() {
            Parcel parcel = Parcel.obtain();
            new BinderUrlParcel("pkg", "https://x", null).writeToParcel(parcel, 0);
            // Rewinding to position 0 is needed before reading back what writeToParcel wrote.
            parcel.setDataPosition(0);
            BinderUrlParcel copy = BinderUrlParcel.CREATOR.createFromParcel(parcel);
            assertEquals("https://x", copy.url);
            // A null binder written to the parcel reads back as null, while the url survives the
            // round trip.
            assertNull(copy.binder);
        }

        @Test
        public void displayCutoutWindowInsetsWithoutCutout() {
            WindowInsets insets = new WindowInsets.Builder().build();
            // Insets built without a cutout yield a null display cutout, and two wrappers around
            // the same insets compare equal.
            DisplayCutoutWindowInsets impl = new DisplayCutoutWindowInsets(null, insets);
            assertNull(impl.getDisplayCutout());
            assertEquals(impl, new DisplayCutoutWindowInsets(null, insets));
        }
    }
}
