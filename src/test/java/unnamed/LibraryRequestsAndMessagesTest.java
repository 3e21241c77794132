/*
 * Enclosed runs the two nested classes as separate suites. Plain uses the default JUnit runner and
 * covers map entries, month text fields, quota counting, HTTP responses, task starters, session
 * renewal, protobuf unknown fields, the expression interpreter, constraint widget groups and a set
 * of small helpers. OnAndroid uses Robolectric with a plain Application for parcels, a binder
 * callback stub, visibility step listeners and emoji metadata loading. Each test builds its
 * objects directly, sets the fields the code reads and then checks the results and side effects.
 * Side effects are gathered in local lists or references.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.common.Feature;
import com.google.common.reflect.TypeToken;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;
import kotlin.Unit;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okio.Buffer;
import okio.BufferedSource;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Library classes: HTTP responses, requests and sessions, protobuf fields, the expression
 * interpreter and widget groups in plain JUnit; parcels, view visibility and emoji loading under
 * Robolectric.
 */
@RunWith(Enclosed.class)
public class LibraryRequestsAndMessagesTest {
    /**
     * Runs under the default JUnit runner, so no Android framework class may be used here.
     */
    public static class Plain {
        /**
         * Only getPolicyName returns something real; the priority 5 and available true in its
         * toString come from the base provider, since this class sets neither.
         */
        static class PickFirst extends LoadBalancerProvider {
            public LoadBalancer newLoadBalancer(CloseableUtil helper) { return null; }
            public ProviderResult parseLoadBalancingPolicyConfig(Map config) { return null; }
            public String getPolicyName() { return "pick_first"; }
        }

        /**
         * The declared length is independent of the text, which lets a test claim 3 bytes for a
         * 2-byte body and so make bytes() fail.
         */
        static ResponseBody body(String text, long length) {
            return new ResponseBody() {
                public long contentLength() { return length; }
                public MediaType contentType() { return null; }
                public BufferedSource source() { return new Buffer().writeUtf8(text); }
            };
        }

        @Test
        public void entriesListsAndProvidersPrint() {
            LinkedMapValue v = new LinkedMapValue() { public String toString() { return "v"; } };
            LinkedMapEntry entry = new LinkedMapEntry("k", v);
            // Entries compare by key and value; a different value object with the same key makes
            // them unequal.
            assertEquals(entry, new LinkedMapEntry("k", v));
            assertNotEquals(entry, new LinkedMapEntry("k", new LinkedMapValue() { }));
            assertEquals("Entry(key=k, value=v)", entry.toString());
            // Entries cannot be changed, so setValue always throws.
            assertThrows(UnsupportedOperationException.class, () -> entry.setValue(v));
            assertEquals("PickFirst{policy=pick_first, priority=5, available=true}", new PickFirst().toString());
            Matcher m = Pattern.compile("(a)(b)?").matcher("a");
            assertTrue(m.find());
            // Pattern (a)(b)? on "a" gives group 0 "a" and group 1 "a". Optional group 2 did not
            // take part in the match, and the list shows it as an empty string rather than null.
            assertEquals(Arrays.asList("a", "a", ""), new MatcherGroupList(new MatcherWrapper(m)));
        }

        /**
         * Month 1 has the full name January and month 12 the short text Dec. The longest US month
         * name, September, gives the maximum length 9. parseText maps "March" to 3 and throws
         * InvalidTextException for a name it does not know.
         */
        @Test
        public void localeTextFieldNamesAndParsesMonths() {
            LocaleTextField field = new LocaleTextField(null, 0);
            assertEquals("January", field.getText(1, Locale.US));
            assertEquals("Dec", field.getShortText(12, Locale.US));
            assertEquals(9, field.getMaxTextLength(Locale.US));
            assertEquals(3, field.parseText("March", Locale.US));
            assertThrows(InvalidTextException.class, () -> field.parseText("Brumaire", Locale.US));
        }

        /**
         * Objects with the same field values are equal and hash alike.
         */
        @Test
        public void personallyIdentifiableInformationComparesAndPrintsFields() {
            PersonallyIdentifiableInformation a = new PersonallyIdentifiableInformation(), b = new PersonallyIdentifiableInformation();
            a.paidV2UserOption = b.paidV2UserOption = true;
            a.paidV2PubOption = b.paidV2PubOption = false;
            a.resettableDeviceId = b.resettableDeviceId = "rd";
            a.adsId = b.adsId = "ads";
            assertEquals(a, b);
            assertEquals(a.hashCode(), b.hashCode());
            String text = a.toString();
            assertTrue(text, text.contains("paidV2UserOption=truefalserd, isLimitedAdTracking=null"));
            assertTrue(text, text.contains("idTypeParameter=nullads, amazonFireAdId=null"));
        }

        /**
         * Each flow may carry 100 bytes. 60 bytes stay under the cap, and the next 60 bring it to
         * 120, which marks the flow exceeded and runs the prepared task once with that flow.
         */
        @Test
        public void quotaConsumerFiresOnceOverTheFlowCap() {
            List<FlowState> fired = new ArrayList<>();
            QuotaConnection connection = new QuotaConnection() {
                public Task prepare(FlowState flow) { return () -> fired.add(flow); }
            };
            connection.maxBytes = 100;
            connection.budgetLimit = 1000;
            FlowState flow = new FlowState();
            QuotaConsumer consumer = new QuotaConsumer(connection, flow);
            consumer.onBytes(60);
            assertFalse(flow.exceeded);
            consumer.onBytes(60);
            assertTrue(flow.exceeded);
            assertEquals(Arrays.asList(flow), fired);
            assertEquals(60, connection.budget.counter.get());
        }

        @Test
        public void responseAndBody() throws Exception {
            Request request = new Request.Builder().url("https://example.com/").build();
            // The body declares 2 bytes, matching "hi", so bytes() can read it in full.
            Response response = new Response(request, Protocol.HTTP_1_1, "OK", 200, null, Headers.of("Content-Type", "text/plain"), body("hi", 2), null, null, null, 1, 2, null);
            assertEquals("text/plain", Response.header(response, "Content-Type"));
            assertEquals("Response{protocol=http/1.1, code=200, message=OK, url=https://example.com/}", response.toString());
            // newBuilder().build() keeps the response code.
            assertEquals(200, response.newBuilder().build().code);
            assertArrayEquals("hi".getBytes(), response.body.bytes());
            // A body claiming 3 bytes but holding 2 makes bytes() throw IOException.
            assertThrows(IOException.class, () -> body("hi", 3).bytes());
            // Closing a response built with a null body throws IllegalStateException.
            assertThrows(IllegalStateException.class, () -> new Response(request, Protocol.HTTP_1_1, "", 204, null, Headers.of(), null, null, null, null, 0, 0, null).close());
        }

        /**
         * The first run with 1 calls fallback, and the run with 0 starts the request through
         * execute. A later run with 1 does nothing, so fallback happens only before the request
         * starts, and execute happens once.
         */
        @Test
        public void runnableTaskStartsOnceAndFallsBackOnlyBefore() {
            List<String> calls = new ArrayList<>();
            PendingRequest request = new PendingRequest(new ActionRunner() {
                public void execute(RequestInfo i, RequestState s, ResponseHandler h) { calls.add("execute"); }
                public void fallback() { calls.add("fallback"); }
            }, new Triple(new RequestInfo() { }, new RequestState() { }, new ResponseHandler() { }));
            TaskHolder holder = new TaskHolder(request);
            new RunnableTask(holder, 1).run();
            new RunnableTask(holder, 0).run();
            new RunnableTask(holder, 1).run();
            assertEquals(Arrays.asList("fallback", "execute"), calls);
        }

        /**
         * A first session, renewed from null, gets a 32-digit lowercase hex id that is also its
         * root id, at generation 0. Renewing it gives a new id, keeps the first session's id as
         * root and adds 1 to the generation.
         */
        @Test
        public void sessionIssuerChainsRenewals() {
            SessionIssuer issuer = new SessionIssuer(new TimeSource(), new SessionStore());
            Session first = issuer.renew(null);
            assertTrue(first.id.matches("[0-9a-f]{32}"));
            assertEquals(first.id, first.rootId);
            assertEquals(0, first.generation);
            Session next = issuer.renew(first);
            assertNotEquals(first.id, next.id);
            assertEquals(first.id, next.rootId);
            assertEquals(1, next.generation);
        }

        /**
         * The set holds ArrayList and its supertypes, List among them, with as many members as
         * Guava's own getTypes for the same token.
         */
        @Test
        public void typeTokenSetHoldsTheSupertypes() {
            TypeTokenSet set = new TypeTokenSet(TypeToken.of(ArrayList.class));
            assertTrue(set.contains(TypeToken.of(ArrayList.class)));
            assertTrue(set.stream().anyMatch(t -> ((TypeToken) t).getRawType() == List.class));
            assertEquals(TypeToken.of(ArrayList.class).getTypes().size(), set.size());
        }

        @Test
        public void unknownFieldSetSizesAndWrites() throws Exception {
            UnknownFieldSet fields = new UnknownFieldSet(0, new int[0], new Object[0], true);
            // Tag 8 is field 1 with the varint wire type, by protobuf's (field << 3) | type rule;
            // 150 is encoded as the two varint bytes 0x96 0x01.
            fields.storeField(8, 150L);
            // Tag 26 is field 2 as length-delimited, written as a length byte 2 followed by the
            // bytes of "hi".
            fields.storeField(26, ByteString.copyFromUtf8("hi"));
            // 1 tag byte + 2 value bytes for field 1, then 1 tag byte + 1 length byte + 2 data
            // bytes for field 2, make 7.
            assertEquals(7, fields.getSerializedSize());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            fields.writeTo(new CodedOutputStreamWriter(coded));
            coded.flush();
            assertArrayEquals(new byte[]{0x08, (byte) 0x96, 0x01, 0x1A, 0x02, 'h', 'i'}, out.toByteArray());
            // The shared default instance cannot be changed, so storeField throws.
            assertThrows(UnsupportedOperationException.class, () -> UnknownFieldSet.DEFAULT_INSTANCE.storeField(8, 1L));
        }

        /**
         * A marker value that the test interpreter turns into a wrapped return value when it
         * evaluates it.
         */
        static class Proxy extends ExpressionValue implements ProxyValue {
            Proxy() { super("proxy"); }
        }

        @Test
        public void userFunctionBindsArgumentsAndUnwrapsTheReturn() {
            // A name starting with $ is looked up in the scope. "ret" returns the value bound to
            // x, wrapped in ReturnValue. "p" yields a Proxy, and a Proxy itself evaluates to a
            // wrapped "from proxy". Anything else evaluates to itself.
            ExpressionInterpreter interpreter = (scope, e) -> e.text.startsWith("$") ? scope.lookup(e.text.substring(1))
                    : e.text.equals("ret") ? new ReturnValue(scope.lookup("x"))
                    : e.text.equals("p") ? new Proxy()
                    : e instanceof Proxy ? new ReturnValue(new ExpressionValue("from proxy")) : e;
            EvalScope caller = new EvalScope(null, interpreter);
            caller.assign("y", new ExpressionValue("Y"));
            UserFunction f = new UserFunction("f", new ArrayList(Arrays.asList(new ExpressionValue("x"))), Arrays.asList(new ExpressionValue("ret")), new EvalScope(null, interpreter));
            // The argument $y is evaluated in the caller's scope to "Y", bound to the parameter x,
            // and the body's ReturnValue is unwrapped to "Y".
            assertEquals("Y", f.call(caller, Arrays.asList(new ExpressionValue("$y"))).text);
            // With no argument, x stays unbound, and the test expects the call to yield
            // "undefined".
            assertEquals("undefined", f.call(caller, new ArrayList()).text);
            UserFunction proxied = new UserFunction("g", new ArrayList(), Arrays.asList(new ExpressionValue("p")), caller);
            // The body evaluates to a Proxy, which is evaluated again into a ReturnValue, so the
            // call returns "from proxy".
            assertEquals("from proxy", proxied.call(caller, new ArrayList()).text);
            assertEquals("g", ((UserFunction) proxied.copy()).name);
        }

        /**
         * Widget a sits 10 from the container's left edge and is 40 wide; b follows at 50 wide, so
         * the chain spans 10 + 40 + 50 = 100. Solving records one measure per widget. absorb
         * followed by resolve moves both widgets into the other group and points a's
         * horizontalGroup at that group's id.
         */
        @Test
        public void widgetGroupSolvesMergesAndPrints() {
            ConstraintWidgetContainer container = new ConstraintWidgetContainer();
            container.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
            ConstraintWidget a = new ConstraintWidget("a", 40, 10), b = new ConstraintWidget("b", 50, 10);
            container.add(a, b);
            a.connect(ConstraintAnchor.Type.LEFT, container, ConstraintAnchor.Type.LEFT, 10);
            b.connect(ConstraintAnchor.Type.LEFT, a, ConstraintAnchor.Type.RIGHT);
            WidgetGroup group = new WidgetGroup(), other = new WidgetGroup();
            group.widgets.addAll(Arrays.asList(a, b));
            assertEquals(100, group.solveChain(new LinearSystem(), 0));
            assertEquals(2, group.measures.size());
            assertEquals("Horizontal [" + group.id + "] < a b >", group.toString());
            group.absorb(0, other);
            ArrayList groups = new ArrayList(Arrays.asList(group, other));
            group.resolve(groups);
            assertEquals(Arrays.asList(a, b), other.widgets);
            assertEquals(other.id, a.horizontalGroup);
        }

        @Test
        public void smallHelpersDoTheirOneJob() throws Exception {
            // The name-only factory makes threads at maximum priority; the one given a counter
            // makes daemon threads.
            assertEquals(Thread.MAX_PRIORITY, new NamedThreadFactory("n").newThread(() -> { }).getPriority());
            assertTrue(new NamedThreadFactory("n", new AtomicInteger()).newThread(() -> { }).isDaemon());
            assertTrue(new PrefixFilter("log").accept(null, "log1.txt"));
            assertEquals(Runtime.getRuntime().availableProcessors(), ProcessorInfo.INSTANCE.getAvailableProcessors());
            assertEquals(PushSubscriptionStatus.ERROR, ((PushRegisterResult) new NoOpPushCallback().registerForPush(null)).status);
            assertEquals(Unit.INSTANCE, new NoOpPushCallback().fireCallback("id", null));
            // A resource path that does not exist makes the loader action return null.
            assertNull(new ResourceLoaderAction(new ResourceLocator(getClass().getClassLoader()), "no/such/file").run());
            assertEquals("WorkGenerationalId(workSpecId=id, generation=3)", new WorkGenerationalId("id", 3).toString());
            assertEquals(new WorkGenerationalId("id", 3), new WorkGenerationalId("id", 3));
            State state = new State() { };
            StateContainer container = new StateContainer(state);
            // clone returns a new container that still holds the same State object.
            assertNotSame(container, container.clone());
            assertSame(state, ((StateContainer) container.clone()).getState());
            assertTrue(new StackTraceInfo(new Exception("boom")).getStackInformation().contains("boom"));
            Feature feature = new Feature("f", 1);
            // The message is "Missing " followed by the feature's own text.
            assertEquals("Missing " + feature, new MissingFeatureException(feature).getMessage());
            PendingValueHolder values = new PendingValueHolder();
            values.pendingValue = "v";
            // After the tasks with 0 and 1 have both run, the pending value has moved into value
            // and the pending slot is cleared.
            new PendingValueTask(values, 0).run();
            new PendingValueTask(values, 1).run();
            assertEquals("v", values.value);
            assertNull(values.pendingValue);
        }

        @Test
        public void suspendContinuationReentersItsOwner() {
            Object[] seen = {null};
            // The owner function records the continuation it is called with, so seen shows
            // invokeSuspend re-entering it with cont itself.
            SuspendContinuation cont = new SuspendContinuation((flag, request, c) -> seen[0] = c, null);
            cont.invokeSuspend("result");
            assertSame(cont, seen[0]);
            // The label starts at 0, and invokeSuspend sets its sign bit, giving
            // Integer.MIN_VALUE; the result is kept in state.
            assertEquals(Integer.MIN_VALUE, cont.label);
            assertEquals("result", cont.state);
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
         * The currency survives the parcel round trip. An amount that was never set reads as 0.0,
         * and iterating the bundle yields its keys, here currency.
         */
        @Test
        public void parameterBundleParcelsItsBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("currency", "EUR");
            Parcel parcel = Parcel.obtain();
            new ParameterBundle(bundle).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            ParameterBundle copy = ParameterBundle.CREATOR.createFromParcel(parcel);
            assertEquals("EUR", copy.getCurrency());
            assertEquals(0.0, copy.getAmount(), 0);
            assertEquals("currency", copy.iterator().next());
        }

        /**
         * Each value is written as an int flag and, when the flag is not 0, a bundle after it. The
         * first read sees 0 and returns null; the second sees 1 and reads the bundle.
         */
        @Test
        public void parcelableUtilsReadsANullOrABundle() {
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(0);
            parcel.writeInt(1);
            parcel.writeBundle(new Bundle());
            parcel.setDataPosition(0);
            assertNull(ParcelableUtils.readNullableParcelable(parcel));
            assertTrue(ParcelableUtils.readNullableParcelable(parcel) instanceof Bundle);
        }

        @Test
        public void triggerUrisCallbackStubReceivesTheList() throws Exception {
            AtomicReference result = new AtomicReference();
            TriggerUrisCallbackStub stub = new TriggerUrisCallbackStub(null, result);
            Parcel data = Parcel.obtain(), reply = Parcel.obtain();
            // The stub checks this interface token against its descriptor before it reads the
            // arguments.
            data.writeInterfaceToken("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
            data.writeTypedList(Arrays.asList(new TriggerUriParcel("https://t", 5, 1)));
            data.setDataPosition(0);
            // Transaction code 2 carries the typed list, and transact returns true once the list
            // reaches the result reference.
            assertTrue(stub.transact(2, data, reply, 0));
            assertEquals("https://t", ((TriggerUriParcel) ((List) result.get()).get(0)).uri);
        }

        @Test
        public void visibilityStepListenerSetsTheEndVisibility() {
            View view = new View(RuntimeEnvironment.getApplication());
            // The listener applies GONE to the held view when a step ends, unless the animation
            // was cancelled.
            VisibilityStepListener listener = new VisibilityStepListener(new AnimatedViewHolder(view), View.GONE);
            listener.onStart();
            // A cancel between start and step leaves the view VISIBLE.
            listener.onCancel();
            listener.onStep();
            assertEquals(View.VISIBLE, view.getVisibility());
            // An uncancelled start and step apply the end visibility GONE.
            listener.onStart();
            listener.onStep();
            assertEquals(View.GONE, view.getVisibility());

            List<String> events = new ArrayList<>();
            StepAnimationGroup group = new StepAnimationGroup();
            group.animators.addAll(Arrays.asList("a", "b"));
            group.running = true;
            group.listener = new StepGroupListener() {
                public void onStarted() { events.add("started"); }
                public void onFinished() { events.add("finished"); }
            };
            // With two animators in the group, the first start reports started and the last step
            // reports finished and clears running; the second start and the first step report
            // nothing.
            VisibilityStepListener each = new VisibilityStepListener(group);
            each.onStart();
            each.onStart();
            each.onStep();
            each.onStep();
            assertEquals(Arrays.asList("started", "finished"), events);
            assertFalse(group.running);
        }

        @Test
        public void metadataLoaderCallbackTellsTheWaitingCallbacks() {
            List<Object> events = new ArrayList<>();
            EmojiCompat.InitCallback callback = new EmojiCompat.InitCallback() {
                public void onInitialized() { events.add("loaded"); }
                public void onFailed(Throwable t) { events.add(t); }
            };
            LoaderHost host = new LoaderHost();
            host.pendingCallbacks.add(callback);
            LoaderHolder holder = new LoaderHolder(host);
            // A successful load sets loadState to 1, builds a TextProcessor for the holder and
            // queues the loaded call to the waiting callback.
            new MetadataLoaderCallback(holder).onSubscribe(new LoadedData());
            assertEquals(1, host.loadState);
            assertTrue(holder.processor instanceof TextProcessor);
            LoaderHost failing = new LoaderHost();
            failing.pendingCallbacks.add(callback);
            Exception error = new Exception("no font");
            // A failed load sets loadState to 2 and passes the error to the waiting callback.
            new MetadataLoaderCallback(new LoaderHolder(failing)).onError(error);
            // Idling the main looper delivers the queued callbacks in order, loaded and then the
            // error, before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("loaded", error), events);
            assertEquals(2, failing.loadState);
        }
    }
}
