/*
 * Holds two entry points around the event queue: one discards the stored events when their count
 * goes over a configured limit and records that it did so, and the other starts the manager's sync
 * loop and logs any failure.
 */
package app.dispatch

import app.analytics.ConfigRequest
import app.prefs.PreferenceStorage
import com.google.android.gms.common.wrappers.a

suspend fun checkLocalEventSizeLimit() {
  PhonePeSdk.syncConfig()
  try {
    val prefs = PhonePeSdk.sdk.get(PreferenceStorage::class.java)
    val currentEvents = prefs.preferences.getString(EventManager.LOCAL_STORE_KEY, null)
    if (currentEvents.isNullOrBlank()) {
      return
    }

    val mgr = PhonePeSdk.sdk.get(EventManager::class.java)
    val configRequest = mgr.locator!!.get(ConfigRequest::class.java)
    val maxNumEventsLocal =
      configRequest.storage.preferences.getLong("event_local_event_size_limit", 100L)

    // Counting starts at one because n delimiters separate n+1 events; for example, "a@%#b@%#c"
    // has two delimiters and so three events.
    var numEvents = 1
    var pos = 0
    while (pos != -1) {
      pos = currentEvents.indexOf(EventManager.EVENT_DELIMITER, pos)
      if (pos != -1) {
        numEvents++
        pos += EventManager.EVENT_DELIMITER.length
      }
    }

    if (numEvents <= maxNumEventsLocal) {
      return
    }

    a.log("PpeInternal", "flushing all events", null)
    // clear removes every key in this preference store, not only the queued events.
    prefs.preferences.edit().clear().commit()
  } catch (e: Exception) {
    a.log("PpeInternal", "failure while checking local event size limit", e)
    return
  }

  try {
    val mgr = PhonePeSdk.sdk.get(EventManager::class.java)
    // The flush is recorded as a fresh event in the now-empty store; any failure here is ignored.
    val event = mgr.createEvent("SDK_EVENTS_FLUSHED")
    mgr.saveEvent(event)
  } catch (e: Exception) {
    // ignored
  }
}

suspend fun syncEvents() {
  try {
    a.log("PpeInternal", "syncing events", null)
    val mgr = PhonePeSdk.sdk.get(EventManager::class.java)
    mgr.runSyncLoop()
  } catch (e: Exception) {
    a.log("PpeInternal", "failure in event api", e)
  }
}
