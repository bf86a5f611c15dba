package com.payu.custombrowser.widgets

import app.dispatch.EventManager
import app.dispatch.ObjectFactory
import app.dispatch.PhonePeSdk
import tls.TlsClient
import tls.TlsResponse

import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.graphics.Path
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.media3.exoplayer.mediacodec.z
import androidx.media3.exoplayer.source.chunk.n
import androidx.media3.exoplayer.video.j
import androidx.media3.exoplayer.video.x
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.cashfree.pg.base.e
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.database.q
import com.payu.custombrowser.cbinterface.CustomBrowserAsyncTaskInterface

import io.flutter.embedding.engine.dart.f
import io.flutter.plugin.common.d
import io.flutter.plugin.common.o
import io.flutter.plugin.common.p

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Collections
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared helper implementing several callback interfaces, with card validation,
 * logging, serialization and small UI and network utilities.
 */
class BrowserUtils : CustomBrowserAsyncTaskInterface, d, p, n, z, com.cashfree.pg.network.b, com.google.firebase.database.core.utilities.i, x, q, com.google.firebase.database.core.utilities.a, androidx.preference.a, com.google.android.datatransport.runtime.time.a {

    /**
     * Callback method from async task execution completion.
     * 
     * @param response The response data from the async task
     * @param from Identifier indicating the source/context of the task
     */
    override fun onCustomBrowserAsyncTaskResponse(response: String?, from: String?) {
        // No implementation required for this callback
    }

    /**
     * Log console
     * @param message log message
     */
    @Synchronized
    fun logLong(message: String) {
        // Nothing is split or logged unless the PAYU tag is enabled at VERBOSE.
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            // Each call logs at most 4000 chars and recurses on the rest: a 9000-char message logs
            // as 4000, 4000 and 1000. Re-entering this synchronized method on the same thread is
            // allowed.
            if (message.length > 4000) {
                Log.v("PAYU", message.substring(0, 4000))
                logLong(message.substring(4000))
            } else Log.v("PAYU", message)
        }
    }

    /**
     * Wrap components.
     *
     * @param firebaseComponentRegistrar The firebase component registrar
     * @return the list of components, named ones wrapped with a new factory
     */
    fun wrapComponents(firebaseComponentRegistrar: ComponentRegistrar): List<com.google.firebase.components.b<*>> {
        val components =
            firebaseComponentRegistrar.components
        val newComponents: MutableList<com.google.firebase.components.b<*>> = ArrayList()
        // Order is kept. Components with a non-null name are rebuilt with the same fields but a
        // new factory. Unnamed ones are passed through as is.
        for (component in components) {
            val name = component.a_3
            if (name != null) {
                @Suppress("UNCHECKED_CAST")
                val timestamp = component as com.google.firebase.components.b<Any>
                val factory = androidx.media3.exoplayer.analytics.b(14, name, component)
                newComponents.add(
                    com.google.firebase.components.b(
                        name,
                        timestamp.b,
                        timestamp.c,
                        timestamp.d,
                        timestamp.e,
                        factory,
                        timestamp.g
                    )
                )
            } else {
                newComponents.add(component)
            }
        }
        return newComponents
    }


    /**
     * Select module version.
     *
     * @param context                      the context
     * @param dynamiteVersionInfoProvider the dynamite version info provider
     * @return the local version, the remote version and the selection: 0 when neither exists,
     * -1 when the local version is at least the remote one, else 1
     */
    fun selectModuleVersion(
        context: Context?,
        dynamiteVersionInfoProvider: com.google.android.gms.dynamite.c
    ): j {
        // Local 5 and remote 3 give -1. Local 2 and remote 7 give 1. Local 0 and remote 0 return
        // at once with c = 0.
        val result = j()
        result.a = 0
        result.b = 0
        result.c = 0

        // Get the local version from the local dynamite provider
        result.a = dynamiteVersionInfoProvider.c(context)

        // Get the remote version; the flag is set when there is no local version
        if (result.a == 0) {
            result.b = dynamiteVersionInfoProvider.d(context, true)
            if (result.b == 0) {
                result.c = 0
                return result
            }
        } else {
            result.b = dynamiteVersionInfoProvider.d(context, false)
        }

        // Ties go to the local version.
        result.c = if (result.a >= result.b) -1 else 1
        return result
    }

    companion object {
        @JvmField
        val DEFAULT: BrowserUtils = BrowserUtils()
        @JvmField
        val SHARED: BrowserUtils = BrowserUtils()
        @JvmField
        var instance: BrowserUtils? = null
        @JvmField
        var cachedInstance: BrowserUtils? = null
        /**
         * Holds the result of the last validateCardDetails or validateCard call; empty means
         * valid. It is one shared field, so read it right after the call.
         */
        @JvmField
        var errorMessage = ""

        @JvmStatic
        fun validateCardDetails(
            networks: JSONArray,
            cardDetails: com.valdano.intent.sdk.api.models.transaction.paymentMode.b,
            cardHolderNameDetails: JSONObject
        ) {
            // detect and validate card number
            var matchedNetworkIndex: Int? = null
            // The first network whose length, pattern and Luhn checks all pass supplies the
            // cvvLength used below. An empty array ends as an invalid card number.
            for (i in 0 until networks.length()) {
                val network = networks.getJSONObject(i)
                if (validateCardNumber(cardDetails.number, network)) {
                    matchedNetworkIndex = i
                    // Cleared on a match so a message from an earlier call does not survive. Each
                    // later failing check overwrites it and returns.
                    errorMessage = ""
                    break
                }
            }
            if (matchedNetworkIndex == null) {
                errorMessage = "Invalid Card Number. Please enter a valid card number."
                return
            }

            // validate CVV
            val network = networks.getJSONObject(matchedNetworkIndex)
            if (!validateCvv(cardDetails.cvv, network)) {
                errorMessage = "Invalid CVV. Please enter a valid CVV."
                return
            }

            // validate expiry date
            if (!validateExpiryDate(cardDetails.month, cardDetails.year)) {
                errorMessage = "Invalid Expiry Date. Please enter a valid expiry date."
                return
            }

            // validate card holder name
            if (!validateCardHolderName(cardDetails.holderName, cardHolderNameDetails)) {
                // No return needed: this is the last check.
                errorMessage = "Invalid Card Holder Name. Please enter a valid card holder name."
            }
        }

        /**
         * Validates card number using verification pattern and Luhn algorithm.
         * 
         * @param cardNumber Card number to validate
         * @param cardConfig JSON object containing card configuration
         * @return True if valid, false otherwise
         */
        private fun validateCardNumber(
            cardNumber: String,
            cardConfig: JSONObject
        ): Boolean {
            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Validating Card Number", null)
            // The length and pattern check runs first, so Luhn only sees strings the network
            // pattern accepted.
            if (!checkCardNumberValid(cardNumber, cardConfig)) return false
            // luhnAlgorithmValidation returns true on failure, hence the negation.
            return !luhnAlgorithmValidation(cardNumber)
        }

        private fun checkCardNumberValid(
            cardNumber: String,
            cardConfig: JSONObject,
        ): Boolean {
            // A missing cardNumberLength gives "", and "".toInt() throws NumberFormatException.
            // validateCard catches it and reports the exception message.
            val allowedNumberLength = cardConfig.optString("cardNumberLength")
            val pattern = Pattern.compile(cardConfig.optString("verification"))

            // find() accepts a match anywhere in the string; only anchors in the configured
            // pattern force a whole-number match.
            return cardNumber.length == allowedNumberLength.toInt() && pattern.matcher(cardNumber).find()
        }

        // Returns true when the Luhn checksum fails
        private fun luhnAlgorithmValidation(cardNumber: String): Boolean {
            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Validating Card Number using Luhn Algorithm", null)
            var sum = 0
            var double = false
            // Walks right to left, doubling every second digit starting from the second-rightmost.
            for (i in cardNumber.length - 1 downTo 0) {
                var digit = cardNumber[i] - '0'
                if (double) {
                    digit *= 2
                }
                // Adding tens and units folds a doubled digit to its digit sum: 8 doubles to 16
                // and adds 1 + 6 = 7. For example, 79927398713 sums to 70, so it passes.
                sum += digit / 10
                sum += digit % 10
                double = !double
            }
            return sum % 10 != 0
        }

        /**
         * Validates CVV using verification pattern.
         * 
         * @param cvv CVV to validate
         * @param cardConfig JSON object containing card configuration
         * @return True if valid, false otherwise
         */
        private fun validateCvv(cvv: String, cardConfig: JSONObject): Boolean {
            // Both the fixed 3–4 digit regex and the network's exact cvvLength must hold. A
            // missing cvvLength makes toInt() throw once the regex has passed.
            val allowedCvvLength = cardConfig.optString("cvvLength")
            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Validating CVV", null)
            val pattern = Pattern.compile("^[0-9]{3,4}$")
            val matcher = pattern.matcher(cvv)
            return matcher.matches() && cvv.length == allowedCvvLength.toInt()
        }

        /**
         * Validates expiry month and year and checks that the date is not in the past.
         * 
         * @param month
         * @param year
         * @return True if valid, false otherwise
         */
        private fun validateExpiryDate(month: String, year: String): Boolean {
            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Validating Card Expiry Date", null)
            if (month.isEmpty() || year.isEmpty()) return false

            val monthPattern = Pattern.compile("^(0[1-9]|1[0-2])$")
            if (month.length != 2 || !monthPattern.matcher(month).matches()) return false

            // Accepts four-digit years 2011 through 2099.
            val yearPattern = Pattern.compile("^20((1[1-9])|([2-9][0-9]))$")
            if (year.length != 4 || !yearPattern.matcher(year).matches()) return false

            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Checking if expiry date is in the future", null)
            try {
                // The card stays valid through its whole expiry month.
                val intMonth = month.toIntOrNull() ?: return false
                val intYear = year.toIntOrNull() ?: return false

                if (intMonth !in 1..12) return false
                val calendar = Calendar.getInstance()
                val currentYear = calendar[Calendar.YEAR]
                // Calendar.MONTH is zero-based, hence + 1. In the current month of the current
                // year the card passes; in the previous month it fails.
                val currentMonth = calendar[Calendar.MONTH] + 1
                return intYear > currentYear || (intYear == currentYear && intMonth >= currentMonth)
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Validates card holder name using verification config.
         * 
         * @param name
         * @param cardConfig
         * @return True if valid, false otherwise
         */
        private fun validateCardHolderName(name: String, cardConfig: JSONObject): Boolean {
            // Unlike the card number check, matches() requires the whole name to fit. An absent
            // verification key compiles to an empty pattern that only an empty name matches.
            val verification = Pattern.compile(cardConfig.optString("verification"))
            val matcher = verification.matcher(name)
            return matcher.matches()
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * Hides the keyboard.
         * @param act Activity
         */
        @JvmStatic
        fun hideKeyboard(act: Activity) {
            val inputManager: InputMethodManager =
                act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a new unattached View stands in, so a null focus is never
            // dereferenced.
            val focusedView: View? = act.currentFocus

            inputManager.hideSoftInputFromWindow(
                (focusedView ?: View(act)).getWindowToken(), 0
            )
        }

        @JvmStatic
        fun isNetworkAvailable(application: Application): Boolean {
            val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular and Ethernet transports count; a network with only other
            // transports returns false. Actual internet reachability is not tested.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        /**
         * Binary search over newline-separated entries in [bytes] for the labels starting at
         * [labelIndex], joined by dots.
         *
         * @return the matching entry, or null if there is none
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Requires entries sorted by unsigned byte order, each ended by '\n', including the
            // last. low and high are byte offsets, not entry indexes.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Move back to the newline before the midpoint
                var mid = (low + high) / 2
                // mid may reach -1, which makes start 0 for the first entry.
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val start = mid + 1

                // Move forward to the newline ending this entry
                var offset = 1
                while (bytes[start + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val end = start + offset
                val lineLength = end - start

                // Compare the labels, separated by dots, with the entry byte by byte
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var lineByteIndex = 0
                var compareResult: Int
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are compared unsigned, so UTF-8 multi-byte values sort above
                        // ASCII.
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val lineByte = bytes[start + lineByteIndex].toInt() and 0xff
                    compareResult = labelByte - lineByte
                    if (compareResult != 0) break

                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == lineLength) break

                    // At the end of a label a dot is compared next. The index is set to -1 so the
                    // increment after that dot step lands on 0. For labels ["co", "uk"] from index
                    // 0, the key read is co.uk.
                    if (labels[currentLabel].size == labelByteIndex) {
                        if (currentLabel == labels.size - 1) break
                        currentLabel++
                        labelByteIndex = -1
                        expectDot = true
                    }
                }

                if (compareResult < 0) {
                    // mid is the newline before this entry, so setting high to it excludes the
                    // entry; low = end + 1 skips past the entry's own newline.
                    high = mid
                } else if (compareResult > 0) {
                    low = end + 1
                } else {
                    // Equal so far: compare the remaining lengths
                    val lineBytesLeft = lineLength - lineByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    // When the prefix matched, the side with fewer bytes left sorts first; equal
                    // counts are a match.
                    if (labelBytesLeft < lineBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > lineBytesLeft) {
                        low = end + 1
                    } else {
                        return String(bytes, start, lineLength, Charsets.UTF_8)
                    }
                }
            }
            return null
        }

        /**
         * Gets the value of the data column for the given URI.
         * 
         * @param context Application context
         * @param uri Content URI
         * @param selection Optional WHERE clause
         * @param selectionArgs Optional WHERE clause arguments
         * @return Data column value as string, or null if not found
         */
        @JvmStatic
        fun getDataColumn(
            context: Context,
            uri: Uri,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            // Only the first row is read. Null is returned for a null cursor or an empty result.
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(
                column
            )
            try {
                cursor = context.contentResolver.query(
                    uri, projection, selection, selectionArgs,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    // Throws IllegalArgumentException if the provider has no _data column.
                    val column_index: Int = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } finally {
                // Also closes the cursor when the query or a read throws.
                cursor?.close()
            }
            return null
        }
    }


    /**
     * Always throws; next() here always returns false, so there is never a current element.
     */
    override fun e(): Long {
        throw NoSuchElementException()
    }

    override fun d() {
    }

    override fun h(): Long {
        throw NoSuchElementException()
    }

    override fun next(): Boolean {
        return false
    }

    override fun i() {
    }

    override fun o(): Boolean {
        return false
    }

    override fun j(error: com.google.firebase.database.c) {
    }

    override fun q(snapshot: com.google.firebase.database.b) {
    }

    override fun k(codecName: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    override fun c(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * Retrieves the total number of codecs in the MediaCodecList.
     */
    override fun l(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * Accepts only the codec name "secure-playback" with "video/avc"; k always rejects.
     */
    override fun f(codecName: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == codecName && "video/avc" == mimeType
    }

    /**
     * Matches the form-encoded body built by m.
     */
    override fun g(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        headers["Accept"] = "application/x-www-form-urlencoded"
        return headers
    }

    @Throws(UnsupportedEncodingException::class)
    override fun m(requestPayload: e): ByteArray {
        val params = StringBuilder()
        // Entries with null values are skipped. Keys and values must be Strings or the cast
        // throws. {a="1", b=null, c="x y"} encodes as a=1&c=x+y.
        for ((key, value) in requestPayload.toMap()) {
            if (value != null) {
                params.append(URLEncoder.encode(key as String, "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(value as String, "UTF-8"))
                    .append('&')
            }
        }
        // Drops the trailing '&'.
        params.deleteCharAt(params.length - 1)
        return params.toString().toByteArray(charset("UTF-8"))
    }

    override fun a(): Long {
        // Counts from boot, including deep sleep, and never jumps with wall-clock changes, unlike
        // millis().
        return SystemClock.elapsedRealtime()
    }

    override fun b(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(androidx.preference.d.not_set)
        } else {
            listPreference.entry
        }
    }

    override fun millis(): Long {
        return System.currentTimeMillis()
    }

    override fun n(
        message: ByteBuffer?,
        callback: f
    ) {
        io.flutter.plugin.common.z.c(message)
    }

    override fun p(arg0: Any?): Boolean {
        // Throws for anything other than a Boolean, including null.
        return arg0 as Boolean
    }

    /**
     * Every method call is answered the same way, with null.
     */
    override fun onMethodCall(methodCall: o, result: io.flutter.plugin.common.q) {
        (result as io.flutter.embedding.engine.systemchannels.n).a(null)
    }

    /**
     * Fetches card verification configuration from API.
     * 
     * @return TlsResponse containing card configuration data or error
     */
    suspend fun fetchCardConfig(objectFactory: ObjectFactory?): TlsResponse {
        com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Fetching card validation data from API", null)
        // Analytics failures are swallowed, so the config request is still sent.
        try {
            val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
            eventManager.saveEvent(eventManager.createEvent("CARD_VALIDATION_API_CALLED"))
        } catch (e: Exception) {
            // Ignore analytics errors.
        }
        val client = objectFactory!!.get(TlsClient::class.java)
        return client.request(
            "https://cards-config.example/web-sdk/v1/cards/config",
            null
        )
    }

    /**
     * Validates card details using configurations fetched from API.
     * 
     * @param cardDetails Card details object containing card information to validate
     * @return True if card is valid, false otherwise
     */
    suspend fun validateCard(cardDetails: com.valdano.intent.sdk.api.models.transaction.paymentMode.b?, objectFactory: ObjectFactory?): Boolean {
        val response = fetchCardConfig(objectFactory)
        val isSuccessful = response.isSuccessful
        // The body is read before branching and may be null.
        val responseString: String? = response.body

        if (isSuccessful) {
            com.google.android.gms.common.wrappers.a.log("NewCardAdditionValidation", "Card validation data fetched successfully", null)
            try {
                val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
                eventManager.saveEvent(eventManager.createEvent("CARD_VALIDATION_API_SUCCESS"))
            } catch (e: Exception) {
                // Ignore analytics errors.
            }
            try {
                // A missing networks or cardHolderName key throws JSONException, caught below as a
                // failure with its message.
                val responseObj = JSONObject(responseString)
                val networks = responseObj.getJSONArray("networks")
                val cardHolderNameDetails = responseObj.getJSONObject("cardHolderName")
                BrowserUtils.validateCardDetails(networks, cardDetails!!, cardHolderNameDetails)
                // Valid only if validateCardDetails left errorMessage empty.
                return BrowserUtils.errorMessage.isEmpty()
            } catch (e: Exception) {
                errorMessage = e.message ?: "Error parsing card validation data"
                return false
            }
        } else {
            val errorData = Collections.singletonMap<String, Any>("errorMessage", responseString.toString())
            try {
                val eventManager = PhonePeSdk.sdk.get(EventManager::class.java)
                val event = eventManager.createEvent("CARD_VALIDATION_API_FAILURE")
                for ((key, value) in errorData) {
                    event.put(value, key)
                }
                eventManager.saveEvent(event)
            } catch (e: Exception) {
                // Ignore analytics errors.
            }
            // A null body becomes the text "null".
            BrowserUtils.errorMessage = responseString.toString()
            return false
        }
    }

    /**
     * Serializes a list to a Base64 string.
     * 
     * @param list List to serialize
     * @return Base64 encoded string
     */
    fun serializeToBase64(list: List<*>): String {
        try {
            val baos = ByteArrayOutputStream()
            // Every element must be Serializable; otherwise the NotSerializableException surfaces
            // wrapped in RuntimeException.
            val oos = ObjectOutputStream(baos)
            oos.writeObject(list)
            oos.flush()

            // Base64.DEFAULT inserts line breaks, so a decoder must accept them before Java
            // deserialization.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        } catch (ex: IOException) {
            throw RuntimeException(ex)
        }
    }


}
