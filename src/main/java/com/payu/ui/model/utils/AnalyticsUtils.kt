// The checkout UI's analytics: events are kept in a list for upload.
package com.payu.ui.model.utils

import android.content.Context
import org.json.JSONObject

/**
 * Events pile up in logList; each add locks on logList itself, so other code touching the list
 * from another thread needs the same lock.
 */
object AnalyticsUtils {
    @JvmField
    val logList = ArrayList<JSONObject>()

    /**
     * With a null context, package_name is left out of the JSON, because JSONObject.put with a
     * null value removes the key.
     */
    fun getAnalyticsJsonWithBasicProperties(
        context: Context?, key: String, sdkName: String, className: String, version: String,
    ): JSONObject = JSONObject().put("event_key", key).put("sdk_name", sdkName)
        .put("class_name", className).put("sdk_version", version)
        .put("package_name", context?.packageName)

    fun addLogInLogListWithoutContext(json: JSONObject) {
        synchronized(logList) { logList.add(json) }
    }

    fun logNFCImpression(context: Context, value: String) {
        addLogInLogListWithoutContext(
            getAnalyticsJsonWithBasicProperties(context, "nfc_impression", "com.payu.nfc", "NFCActivity", "1.0")
                .put("event_value", value),
        )
    }
}
