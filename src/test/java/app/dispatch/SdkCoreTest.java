package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.prefs.PreferenceStorage;

import com.valdano.intent.sdk.api.models.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SdkApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    static List<JSONObject> uploaded() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (JSONArray batch : SdkApiStandIn.batches) {
            for (int i = 0; i < batch.length(); i++) {
                events.add(new JSONObject(batch.getString(i)));
            }
        }
        return events;
    }

    @Test
    public void initSyncsConfigThenUploadsStoredEventsInBatchesUntilTheTimeout() throws Exception {
        SdkApiStandIn.start();
        SdkApiStandIn.batches.clear();
        SdkApiStandIn.configs.put("M1", new JSONObject().put("event_batching_delay_ms", 100)
                .put("event_batching_batch_size_int", 2).put("event_batching_timeout_ms", 1500));
        ObjectFactory factory = PhonePeKt.init(RuntimeEnvironment.getApplication(), "M1", "A1", "F1", a.SANDBOX);
        assertSame(factory, PhonePeSdk.getSdk());
        EventManager manager = PhonePeSdk.getSdk().get(EventManager.class);
        for (String name : new String[] {"E1", "E2", "E3"}) {
            manager.saveEvent(manager.createEvent(name));
        }
        for (int i = 0; i < 50 && uploaded().size() < 3; i++) {
            Thread.sleep(100);
        }
        List<JSONObject> events = uploaded();
        assertEquals(3, events.size());
        for (JSONArray batch : SdkApiStandIn.batches) {
            assertTrue(batch.length() <= 2);
        }
        JSONObject first = events.get(0);
        assertEquals("E1", first.getJSONObject("eventData").getString("eventName"));
        assertEquals("F1", first.getJSONObject("eventData").getString("flowId"));
        assertEquals(factory.getSessionId().replace("-", ""), first.getString("sessionId"));

        // After the timeout the loop has ended: a new event stays in the store.
        Thread.sleep(1800);
        manager.saveEvent(manager.createEvent("E4"));
        Thread.sleep(400);
        assertEquals(3, uploaded().size());
        String stored = factory.get(PreferenceStorage.class).getPreferences().getString(EventManager.LOCAL_STORE_KEY, null);
        assertEquals("E4", new JSONObject(stored).getJSONObject("eventData").getString("eventName"));
    }
}
