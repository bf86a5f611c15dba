package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.analytics.AnalyticsEvent;
import app.bridge.BridgeRequest;
import app.bridge.EstablishBridgeRequest;
import app.bridge.OneClickPaymentRequest;
import app.bridge.UserMappingRequest;
import app.prefs.PreferenceStorage;
import app.sdk.BaseInitializationStrategy;

import com.valdano.intent.sdk.api.c;
import com.valdano.intent.sdk.api.models.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.MerchantBridgeStandIn;
import standin.SdkApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    /** The SDK started for merchant, with the SDK config that the API stand-in gives it. */
    static ObjectFactory start(String merchant, JSONObject config) throws Exception {
        // Each call registers the merchant's config and clears the recorded batches, so the
        // uploads a test sees come only from its own init.
        SdkApiStandIn.start();
        SdkApiStandIn.configs.put(merchant, config);
        SdkApiStandIn.batches.clear();
        return PhonePeKt.init(RuntimeEnvironment.getApplication(), merchant, "A1", "F1", a.SANDBOX);
    }

    /**
     * Polls every 100 ms for up to 50 rounds, about 5 seconds, and rebuilds the list from all
     * recorded batches each round, so the result is a fresh snapshot. Each batch entry is a JSON
     * string parsed into an event.
     */
    static List<JSONObject> uploaded(int atLeast) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (int i = 0; i < 50 && events.size() < atLeast; i++) {
            Thread.sleep(100);
            events.clear();
            for (JSONArray batch : SdkApiStandIn.batches) {
                for (int j = 0; j < batch.length(); j++) {
                    events.add(new JSONObject(batch.getString(j)));
                }
            }
        }
        return events;
    }

    @Test
    public void initSyncsConfigThenUploadsStoredEventsInBatchesUntilTheTimeout() throws Exception {
        // Events stored by an earlier session of flow F1, before the loop runs.
        ObjectFactory earlier = new ObjectFactory(RuntimeEnvironment.getApplication(),
                Map.of("com.valdano.android.sdk.MerchantId", "M1", "flowId", "F1"));
        // Events are saved through an earlier instance before init, so the upload loop finds them
        // already in the local store.
        PhonePeSdk.INSTANCE.setSdkInstance(earlier);
        EventManager manager = earlier.get(EventManager.class);
        // This mapping id must survive init, as the last assertion checks.
        earlier.get(PreferenceStorage.class).putString("mappingIdU1", "SIMP1");
        for (String name : new String[] {"E1", "E2", "E3"}) {
            manager.saveEvent(manager.createEvent(name));
        }
        String session = earlier.getSessionId();
        // With a batch size of 2, the three stored events need at least two batches, and the loop
        // stops after 2500 ms.
        ObjectFactory factory = start("M1", new JSONObject().put("event_batching_delay_ms", 100)
                .put("event_batching_batch_size_int", 2).put("event_batching_timeout_ms", 2500));
        assertSame(factory, PhonePeSdk.getSdk());
        List<JSONObject> events = uploaded(3);
        assertEquals(3, events.size());
        for (JSONArray batch : SdkApiStandIn.batches) {
            assertTrue(batch.length() <= 2);
        }
        JSONObject first = events.get(0);
        assertEquals("E1", first.getJSONObject("eventData").getString("eventName"));
        assertEquals("F1", first.getJSONObject("eventData").getString("flowId"));
        // The uploaded session id is the earlier instance's session id with its dashes removed.
        assertEquals(session.replace("-", ""), first.getString("sessionId"));

        // After the timeout the loop has ended: a new event stays in the store.
        java.lang.reflect.Field syncing = EventManager.class.getDeclaredField("isSyncing");
        syncing.setAccessible(true);
        for (int i = 0; i < 100 && syncing.getBoolean(null); i++) {
            Thread.sleep(100);
        }
        assertTrue(!syncing.getBoolean(null));
        manager.saveEvent(manager.createEvent("E4"));
        Thread.sleep(400);
        // After the loop has ended, the new event is not uploaded: the count stays at 3 and E4
        // remains in the local store.
        assertEquals(3, uploaded(3).size());
        String stored = factory.get(PreferenceStorage.class).getPreferences().getString(EventManager.LOCAL_STORE_KEY, null);
        assertEquals("E4", new JSONObject(stored).getJSONObject("eventData").getString("eventName"));
        assertEquals("SIMP1", factory.get(PreferenceStorage.class).getPreferences().getString("mappingIdU1", null));
    }

    @Test
    public void anOverFullLocalEventStoreIsFlushedAtInit() throws Exception {
        // Three stored entries exceed the local limit of 2 set in the config below.
        RuntimeEnvironment.getApplication().getSharedPreferences("sdk_store", 0).edit()
                .putString(EventManager.LOCAL_STORE_KEY, "{}@%#{}@%#{}").commit();
        start("M2", new JSONObject().put("event_local_event_size_limit", 2)
                .put("event_batching_delay_ms", 100).put("event_batching_timeout_ms", 300));
        List<JSONObject> events = uploaded(1);
        // The extra wait shows that the stored entries themselves are not uploaded, only the
        // single flush event.
        Thread.sleep(500);
        assertEquals(1, uploaded(1).size());
        assertEquals("SDK_EVENTS_FLUSHED", events.get(0).getJSONObject("eventData").getString("eventName"));
    }

    /**
     * Runs one suspend function to completion on the test thread by passing it the continuation
     * from runBlocking.
     */
    static void run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object> job) throws Exception {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> job.invoke(continuation));
    }

    @Test
    public void theSyncLoopRunsAgainAfterBatchingWasOff() throws Exception {
        SdkApiStandIn.start();
        SdkApiStandIn.batches.clear();
        SdkApiStandIn.configs.put("M3", new JSONObject().put("event_batching_enabled", false));
        PhonePeSdk.INSTANCE.setSdkInstance(new ObjectFactory(RuntimeEnvironment.getApplication(),
                Map.of("com.valdano.android.sdk.MerchantId", "M3")));
        // With batching off, the first syncEvents uploads nothing; once the config turns it back
        // on, a later call runs the loop again.
        run(PhonePeSdk.INSTANCE::syncConfig);
        run(EventTaskKt::syncEvents);
        SdkApiStandIn.configs.put("M3", new JSONObject().put("event_batching_delay_ms", 100).put("event_batching_timeout_ms", 300));
        run(PhonePeSdk.INSTANCE::syncConfig);
        EventManager manager = PhonePeSdk.getSdk().get(EventManager.class);
        manager.saveEvent(manager.createEvent("AFTER"));
        run(EventTaskKt::syncEvents);
        assertEquals("AFTER", uploaded(1).get(0).getJSONObject("eventData").getString("eventName"));
    }

    static String ask(ObjectFactory factory, BridgeRequest request) throws Exception {
        List<String> answers = new CopyOnWriteArrayList<>();
        // A null answer is recorded as the string "null", so it can be told apart from no answer
        // at all.
        PhonePeSdk.startRequest(factory, request, answer -> {
            answers.add(answer == null ? "null" : answer);
            return Unit.INSTANCE;
        });
        // Idles the main looper up to 100 times, 20 ms apart, about 2 seconds, because the answer
        // is delivered there.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return answers.isEmpty() ? "no answer" : answers.get(0);
    }

    @Test
    public void bridgeRequestsGetTheOtherAppsAnswerOrAppNotResponding() throws Exception {
        ObjectFactory factory = start("MB", new JSONObject().put("event_batching_enabled", false));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(MerchantBridgeStandIn.DESCRIPTOR).setPackage("com.valdano.app");
        ComponentName bridge = new ComponentName("com.valdano.app", MerchantBridgeStandIn.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, bridge,
                Robolectric.setupService(MerchantBridgeStandIn.class).onBind(intent));

        String caller = app.getPackageName();
        assertEquals("U" + Integer.toHexString(("MB:" + caller).hashCode()),
                new JSONObject(ask(factory, new UserMappingRequest(factory))).getString("mappingId"));
        assertTrue(new JSONObject(ask(factory, new OneClickPaymentRequest(factory, "T1", 500))).getBoolean("result"));
        // An amount of 200000 is refused with a failure reason, while 500 succeeds.
        assertEquals("AMOUNT_ABOVE_LIMIT", new JSONObject(ask(factory, new OneClickPaymentRequest(factory, "T1", 200_000)))
                .getString("failureReason"));
        assertEquals("no answer", ask(factory, EstablishBridgeRequest.ESTABLISH_BRIDGE));
        // With no factory the callback still runs, with a null answer.
        assertEquals("null", ask(null, new UserMappingRequest(factory)));

        // The other app hangs on the request, then its service dies.
        MerchantBridgeStandIn.busy = new CountDownLatch(1);
        int before = MerchantBridgeStandIn.requests.size();
        List<String> answers = new CopyOnWriteArrayList<>();
        PhonePeSdk.startRequest(factory, new UserMappingRequest(factory), answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && MerchantBridgeStandIn.requests.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        // The last bound connection is the one this request opened, and its death should produce
        // the APP_NOT_RESPONDING answer.
        bound.get(bound.size() - 1).onBindingDied(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        MerchantBridgeStandIn.busy.countDown();
        // The latch is released and cleared so later requests do not block.
        MerchantBridgeStandIn.busy = null;
        assertEquals("APP_NOT_RESPONDING", new JSONObject(answers.get(0)).getString("failureReason"));
    }

    @Test
    public void queryAppsListsTheAppsForTheTriggerUri() {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"com.bank.upi", "com.gone.upi"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = name;
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = name;
            info.activityInfo.applicationInfo.name = name + " app";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent().setData(Uri.parse("upi://pay")), info);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.bank.upi";
        installed.versionCode = 42;
        shadowOf(app.getPackageManager()).installPackage(installed);

        ArrayList<c> apps = PhonePeSdk.queryApps(new ObjectFactory(app, Map.of()));
        assertEquals(2, apps.size());
        assertEquals("com.bank.upi", apps.get(0).packageName);
        assertEquals("com.bank.upi app", apps.get(0).appName);
        assertEquals(42L, apps.get(0).versionCode);
        // The app without a package entry is still listed, with version code -1.
        assertEquals(-1L, apps.get(1).versionCode);
    }

    @Test
    public void environmentComesFromTheSettingsAndTheSdkNeedsInit() {
        Application app = RuntimeEnvironment.getApplication();
        ObjectFactory factory = new ObjectFactory(app, Map.of());
        // Building a factory sets the environment that getEnvironment reads, and it defaults to
        // RELEASE when no setting is given.
        assertEquals(a.RELEASE, PhonePeSdk.getEnvironment());
        factory = new ObjectFactory(app, Map.of("merchantSdkEnv", a.STAGE_SIMULATOR));
        assertTrue(PhonePeSdk.isTestEnvironment(factory));
        factory = new ObjectFactory(app, Map.of("merchantSdkEnv", a.STAGE));
        assertEquals(a.STAGE, PhonePeSdk.getEnvironment());
        // STAGE_SIMULATOR counts as a test environment and STAGE does not.
        assertTrue(!PhonePeSdk.isTestEnvironment(factory));

        // With no instance set, getSdk throws rather than returning null.
        PhonePeSdk.INSTANCE.setSdkInstance(null);
        try {
            PhonePeSdk.getSdk();
            fail();
        } catch (com.valdano.intent.sdk.api.b expected) {
        }
    }

    @Test
    public void theFactoryKeepsSharedInstancesAndRunsTheirInitHook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ObjectFactory factory = new ObjectFactory(app, Map.of("com.valdano.android.sdk.AppId", "A1",
                "flowId", "F1", "com.valdano.android.sdk.MerchantId", "M1"));
        assertSame(factory.get(PreferenceStorage.class), factory.get(PreferenceStorage.class));
        // Shared types like PreferenceStorage are cached per factory, while AnalyticsEvent gives a
        // new object on every call.
        assertNotSame(factory.get(AnalyticsEvent.class), factory.get(AnalyticsEvent.class));
        // The initialization strategy is given the application as its context.
        assertSame(app, factory.get(BaseInitializationStrategy.class).context);
        BridgeArgs args = factory.get(BridgeArgs.class);
        args.put("bridgeCallback", "cb");
        assertEquals("cb", args.getOr("bridgeCallback", null));
        assertEquals("none", args.getOr("other", "none"));
        // BridgeArgs is not cached either, so a fresh one has lost the value put above.
        assertNull(factory.get(BridgeArgs.class).getOr("bridgeCallback", null));

        // The request's JSON combines the factory settings with the transaction id and amount,
        // seven keys in all.
        JSONObject json = new JSONObject(new OneClickPaymentRequest(factory, "T1", 500).toJson());
        assertEquals("A1", json.getString("merchantAppId"));
        assertEquals("F1", json.getString("sdkFlowId"));
        assertEquals("5.2.0", json.getString("sdkVersion"));
        assertEquals("M1", json.getString("merchantId"));
        assertEquals("T1", json.getString("subEntityId"));
        assertEquals(500L, json.getLong("requiredAmountInPaise"));
        assertEquals(7, json.length());
        assertEquals("{}", EstablishBridgeRequest.ESTABLISH_BRIDGE.toJson());
    }
}
