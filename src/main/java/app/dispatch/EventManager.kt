/*
 * Queues analytics events in one preference string and uploads them in batches. saveEvent stamps
 * each event with session fields and a process-wide counter, then appends its JSON to the stored
 * string using EVENT_DELIMITER. syncBatch takes the whole string, sends up to batchSize events and
 * writes any remainder back. runSyncLoop repeats syncBatch while the network is up, pausing
 * between rounds, until shouldRun is cleared or an exception ends it. The append and the
 * take-and-clear both lock on the companion object, and the two-argument a must supply the factory
 * before the other methods are used.
 */
package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.AnalyticsEvent
import app.analytics.ConfigRequest
import app.analytics.JsonParser
import app.prefs.PreferenceStorage
import com.google.android.gms.common.wrappers.a
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.delay
import org.json.JSONObject

class EventManager : ObjectFactoryInitializationStrategy {

  var locator: ObjectFactory? = null

  companion object {

    const val TAG = "EventIng"

    const val LOCAL_STORE_KEY = "1bca992e"

    const val EVENT_DELIMITER = "@%#"

    val EVENT_INGESTION_ENABLED_KEY: String =
      "event_batching_event_ingestion_enabled"

    val EVENT_BATCHING_ENABLED_KEY: String =
      "event_batching_enabled"

    val EVENT_BATCHING_DELAY_MS: String =
      "event_batching_delay_ms"

    val EVENT_BATCHING_TIMEOUT_MS: String =
      "event_batching_timeout_ms"

    val EVENT_BATCHING_BATCH_SIZE: String =
      "event_batching_batch_size_int"

    const val KEY_SDK_EVENT_COUNTER: String = "sdkEventCounter"

    const val KEY_EVENT_NAME: String = "eventName"

    const val KEY_SESSION_ID: String = "sessionId"

    const val KEY_TRANSACTION_ID: String = "transactionId"

    const val KEY_MERCHANT_ID: String = "merchantOrderId"

    const val KEY_FLOW_ID: String = "flowId"

    const val KEY_MERCHANT_USER_ID: String = "merchantUserId"

    /**
     * Shared by all instances and never reset here, so each event gets the next number in the
     * process, starting at 0.
     */
    private val eventCounter = AtomicLong()

    /**
     * Set at the start of runSyncLoop and cleared when it finishes, so a second call returns at
     * once while one loop is running.
     */
    internal var isSyncing = false
  }

  override fun a(): Boolean {
    return true
  }

  /**
   * Every other method reads locator with !!, so this must run first; until then they throw
   * NullPointerException, which only saveEvent catches and logs.
   */
  override fun a(factory: ObjectFactory, bridgeArgs: BridgeArgs?) {
    this.locator = factory
  }

  fun createEvent(eventName: String): AnalyticsEvent {
    val event = locator!!.get(AnalyticsEvent::class.java)
    event.put(eventName, KEY_EVENT_NAME)
    return event
  }

  private suspend fun syncBatch(store: PreferenceStorage, batchSize: Int) {
    // fetch the list of events; saveEvent appends under the same lock, so none comes between
    val eventList = synchronized(Companion) {
      // Taking and clearing the value inside one lock gives this call sole ownership of those
      // events; nothing in this method puts the sent batch back.
      store.preferences.getString(LOCAL_STORE_KEY, null).also {
        // clear the stored events so we don't re-process them
        store.preferences.edit().remove(LOCAL_STORE_KEY).commit()
      }
    }
    if (eventList.isNullOrBlank()) {
      a.log(TAG, "no event to sync", null)
      return
    }

    // split the list into events and fill a batch
    val events = eventList.split(EVENT_DELIMITER)
    val eventsToSubmit = Array(min(batchSize, events.size)) { "" }
    if (events.size >= batchSize) {
      // copy the events into the batch to send
      for (i in 0 until batchSize) {
        eventsToSubmit[i] = events[i]
      }

      // rewrite the stored events
      val newEvents = StringBuilder()
      // Stops one short of the end so no trailing delimiter is written; with 8 events and
      // batchSize 6 this writes "e6@%#" and the next step adds "e7".
      for (i in batchSize until events.size - 1) {
        newEvents.append(events[i]).append(EVENT_DELIMITER)
      }
      if (events.size > batchSize) {
        newEvents.append(events[events.size - 1])
      }
      if (newEvents.isNotEmpty()) synchronized(Companion) {
        val toAdd = newEvents.toString()
        val oldEvents = store.preferences.getString(LOCAL_STORE_KEY, null)
        // If saveEvent stored events since the clear above, the leftover ones are appended after
        // them rather than placed first.
        if (oldEvents != null) {
          // new events were saved after the store was cleared
          val both = "$oldEvents$EVENT_DELIMITER$toAdd"
          store.putString(LOCAL_STORE_KEY, both)
        } else {
          store.putString(LOCAL_STORE_KEY, toAdd)
        }
      }
    } else if (events.isNotEmpty()) {
      a.log(TAG, "submitting smaller batch of size ${events.size}", null)
      for ((i, event) in events.withIndex()) {
        eventsToSubmit[i] = event
      }
    }

    // send the events
    val factory = locator ?: PhonePeSdk.sdk
    // The batch goes out with the KEY_PRIMER_TOKEN config value, or an empty string when that is
    // absent; these events were already removed from the store.
    com.google.android.material.shape.e.b_2.g(
      factory,
      ObjectFactory.getConfig("KEY_PRIMER_TOKEN") as String? ?: "",
      eventsToSubmit,
    )
  }

  suspend fun runSyncLoop() {
    if (isSyncing) {
      a.log(TAG, "event job is already running, ignoring", null)
      return
    }
    isSyncing = true
    val store = locator!!.get(PreferenceStorage::class.java)
    val service = Executors.newSingleThreadScheduledExecutor()
    val configRequest = locator!!.get(ConfigRequest::class.java)
    if (!configRequest.storage.preferences.getBoolean(EVENT_BATCHING_ENABLED_KEY, true)) {
      a.log(TAG, "event batching not enabled", null)
      isSyncing = false
      return
    }
    // Defaults: 15 seconds between rounds, a 600-second timeout before the scheduled task runs,
    // and 6 events per batch.
    val delay = configRequest.storage.preferences.getLong(EVENT_BATCHING_DELAY_MS, 15_000L)
    val timeout = configRequest.storage.preferences.getLong(EVENT_BATCHING_TIMEOUT_MS, 600_000L)
    val batchSize = configRequest.storage.preferences.getInt(EVENT_BATCHING_BATCH_SIZE, 6)
    val shouldRun = Ref.BooleanRef()
    shouldRun.element = true
    // The task gets the same shouldRun reference the loop polls, plus the executor, and is
    // scheduled once after timeout milliseconds.
    service.schedule(
      TaskRunner(0, shouldRun, service),
      timeout,
      TimeUnit.MILLISECONDS
    )
    try {
      while (shouldRun.element) {
        val conn = ObjectFactory.context
          .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conn.activeNetworkInfo
        // With no active or connecting network the round is skipped and the queue is left as it
        // is; the loop still waits before checking again.
        if (netInfo != null && netInfo.isConnectedOrConnecting) {
          a.log(TAG, "submitting event batch", null)
          syncBatch(store, batchSize)
        } else {
          a.log(TAG, "network not available for event ingestion", null)
        }
        delay(delay)
      }
    } catch (e: Exception) {
      a.log(TAG, "caught error in event ingestion", e)
    } finally {
      a.log(TAG, "event sync can now happen again", null)
      // Runs whether the loop ends normally or by an exception, including coroutine cancellation,
      // so later calls can start a new loop.
      isSyncing = false
    }
  }

  fun addSessionFields(event: AnalyticsEvent) {
    // Each of these four config values is copied into the event's eventData object only when
    // present; absent ones are left out, not written as null.
    val txnId = ObjectFactory.getConfig(KEY_TRANSACTION_ID)
    if (txnId != null) {
      JsonParser.putField(
        event.get("eventData") as JSONObject?,
        event.eventId,
        KEY_TRANSACTION_ID,
        txnId,
      )
    }
    val merchantOrderId = ObjectFactory.getConfig(KEY_MERCHANT_ID)
    if (merchantOrderId != null) {
      JsonParser.putField(
        event.get("eventData") as JSONObject?,
        event.eventId,
        KEY_MERCHANT_ID,
        merchantOrderId,
      )
    }
    val merchantUserId = ObjectFactory.getConfig(KEY_MERCHANT_USER_ID)
    if (merchantUserId != null) {
      JsonParser.putField(
        event.get("eventData") as JSONObject?,
        event.eventId,
        KEY_MERCHANT_USER_ID,
        merchantUserId,
      )
    }

    val flowId = ObjectFactory.getConfig(KEY_FLOW_ID)
    if (flowId != null) {
      JsonParser.putField(
        event.get("eventData") as JSONObject?,
        event.eventId,
        KEY_FLOW_ID,
        flowId,
      )
    }
    // Hyphens are stripped from the session id, so "ab-cd" is stored as "abcd"; with no session id
    // an empty string is stored.
    event.set(locator!!.sessionId?.replace("-", "") ?: "", KEY_SESSION_ID)
    event.set(eventCounter.getAndIncrement(), KEY_SDK_EVENT_COUNTER)
  }

  fun saveEvent(event: AnalyticsEvent) {
    try {
      val sdk = PhonePeSdk.sdk
      val configRequest = locator!!.get(ConfigRequest::class.java)
      // Nothing is saved when the config is missing or when either batching or ingestion is off;
      // both flags default to on.
      if (!(configRequest != null &&
          configRequest.storage.preferences.getBoolean(EVENT_BATCHING_ENABLED_KEY, true) &&
          configRequest.storage.preferences.getBoolean(EVENT_INGESTION_ENABLED_KEY, true))
      ) {
        return
      }
      addSessionFields(event)
      val json = event.toJsonString()
      a.log(TAG, "new event to save= $json", null)
      val store = sdk.get(PreferenceStorage::class.java)
      // Read-then-write append on the same key that syncBatch clears and rewrites, under its lock.
      synchronized(Companion) {
        val old = store.preferences.getString(LOCAL_STORE_KEY, null)
        if (old != null) {
          // append the new event
          store.putString(LOCAL_STORE_KEY, old + EVENT_DELIMITER + json)
        } else {
          // or start a new list
          store.putString(LOCAL_STORE_KEY, json)
        }
      }
    } catch (e: Exception) {
      // Any failure, including a missing locator, is only logged, so the event is dropped without
      // the caller being told.
      a.log(TAG, "exception while saving event", e)
    }
  }
}
