/*
 * Gathers static helpers for a payment flow. Convenience-fee responses become FeeCombinations,
 * either returned or registered with CFManager, and an offer-validation response becomes a
 * SelectedOfferInfo while the offer key on the default params is rewritten. Other helpers build
 * analytics and event JSON strings, RSA-encrypt text, and handle view, display, priority and
 * reflection tasks. The class itself keeps no state except the three reflection fields, and
 * loadRotationReflection must run before those fields are read. buildPaymentEventJson calls
 * currentTimestamp and getVersionName, and parsePriority calls isValidPriority.
 */
package com.payu.gpay.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.exoplayer.mediacodec.w
import com.google.android.material.shape.d
import com.google.android.material.shape.g
import com.google.android.material.shape.i
import com.google.firebase.database.snapshot.A
import com.google.firebase.database.snapshot.j
import com.google.firebase.database.snapshot.v
import com.payu.base.models.ConvenienceFeeCharges
import com.payu.base.models.DiscountDetailsofOffers
import com.payu.base.models.FeeCombinations
import com.payu.base.models.OfferInfo
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUUserDetail
import com.payu.base.models.SKU
import com.payu.base.models.SelectedOfferInfo
import com.payu.india.Model.f0
import com.payu.paymentparamhelper.k
import com.payu.ui.model.managers.CFManager
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import javax.crypto.Cipher
import kotlin.f
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

/**
 * All helpers live in the companion object, so callers never need an instance; a subclass only has
 * to supply getTimestamp.
 */
abstract class GpayUtils {

    companion object {


        /**
         * Converts only the first value in the map's iteration order and ignores the keys. A null
         * map or an empty map yields null, so with several entries the result depends on HashMap
         * ordering.
         */
        @JvmStatic
        fun toFeeCombinations(
            response: HashMap<String, com.payu.india.Model.fetchConvenienceFee.b?>?,
        ): FeeCombinations? {
            val charges = mutableListOf<ConvenienceFeeCharges>()
            return response?.let { convenienceFeeResponse ->
                if (convenienceFeeResponse.isEmpty()) {
                    // let is inline, so this returns null from toFeeCombinations itself, not just
                    // from the lambda.
                    return null
                }
                convenienceFeeResponse.values.first().let { fee ->
                    fee?.d?.forEach { item ->
                        val charge = item as com.payu.india.Model.fetchConvenienceFee.a
                        charges.add(
                            ConvenienceFeeCharges(
                                charge.a,
                                charge.b,
                                charge.c,
                                charge.d,
                                charge.e
                            )
                        )
                    }
                    // toString on a nullable receiver turns a null fee into the text "null", so a
                    // null first entry still yields a FeeCombinations with "null" fields and an
                    // empty charge list.
                    FeeCombinations(
                        fee?.a.toString(),
                        fee?.c.toString(),
                        charges
                    )
                }
            }
        }

        /**
         * Has three outcomes. A null response gives only the gross amount, parsed from
         * payUPaymentParams.amount, which is null if the amount is not numeric. A response with
         * accepted offers fills offerMap and rewrites paymentDefaultParams.offerKey. A response
         * without accepted offers copies the totals and leaves offerKey unchanged.
         */
        @JvmStatic
        fun buildSelectedOfferInfo(
            offerValidationResponse: com.payu.india.Model.validateOffer.b?,
            payUPaymentParams: PayUPaymentParams,
            paymentDefaultParams: com.payu.paymentparamhelper.c,
        ): SelectedOfferInfo {
            if (offerValidationResponse != null) {
                val offersMap = HashMap<String, OfferInfo>()
                var isValid = false
                var isSkuOfferSelected = false
                // Only non-null entries whose H flag is set become OfferInfo entries. They are
                // keyed by B, so a later offer with the same B replaces an earlier one.
                offerValidationResponse.e?.forEach { item ->
                    val individualOffer = item as f0?
                    if (individualOffer != null && individualOffer.H) {
                        val symbole = DiscountDetailsofOffers(
                            individualOffer.D,
                            null,
                            individualOffer.M?.a,
                            individualOffer.M?.b,
                            individualOffer.M?.c
                        )
                        val userDetails = individualOffer.A?.let {
                            PayUUserDetail(it.a, it.b, it.c)
                        }
                        val individualOfferInfo = OfferInfo(
                            null,
                            individualOffer.b,
                            individualOffer.B,
                            individualOffer.c,
                            individualOffer.d,
                            individualOffer.e,
                            individualOffer.f,
                            individualOffer.g,
                            individualOffer.h,
                            individualOffer.i,
                            individualOffer.j,
                            individualOffer.k,
                            individualOffer.l,
                            individualOffer.K,
                            individualOffer.L,
                            symbole,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            individualOffer.y,
                            individualOffer.z,
                            userDetails
                        )
                        // isValid is only ever switched on: it ends true if any accepted offer,
                        // plain or SKU-bound, has l set.
                        if (individualOffer.l) {
                            isValid = individualOffer.l
                        }
                        offersMap[individualOffer.B] = individualOfferInfo
                    }
                }

                // Only SKU offers whose b flag is set are used. The SKU name is copied from the
                // payment params entry with the same skuId, and this changes skuOfferInfo in
                // place.
                offerValidationResponse.f?.forEach { item ->
                    val skuOffer = item as com.payu.india.Model.validateOffer.a?
                    if (skuOffer != null && skuOffer.b) {
                        val skuOfferInfo: k = skuOffer.c
                        payUPaymentParams.skuDetails?.skus?.forEach { skuInfo ->
                            if (skuOfferInfo.a == skuInfo.skuId) {
                                skuOfferInfo.e = skuInfo.skuName
                            }
                        }
                        // This is overwritten for each accepted SKU offer, so it reflects the last
                        // one processed, not any of them.
                        isSkuOfferSelected = skuOfferInfo.d
                        val skuInfoFinal = SKU(
                            skuGroup = skuOfferInfo.c,
                            skuType = skuOfferInfo.b,
                            skuId = skuOfferInfo.a,
                            skuName = skuOfferInfo.e,
                            isSelected = skuOfferInfo.d
                        )
                        // Each offer bound to the SKU is keyed by its B joined to the skuId. For
                        // example, offer "OF1" on SKU "S9" gives "OF1S9", so the same offer on two
                        // SKUs keeps two entries.
                        skuOffer.a.forEach { offer ->
                            val limitedOffers = offer as f0
                            val symbole = DiscountDetailsofOffers(
                                limitedOffers.D,
                                null,
                                limitedOffers.M?.a,
                                limitedOffers.M?.b,
                                limitedOffers.M?.c
                            )
                            val userDetails = limitedOffers.A?.let { user ->
                                PayUUserDetail(user.a, user.b, user.c)
                            }
                            val offerInfo = OfferInfo(
                                skuInfoFinal,
                                limitedOffers.b,
                                limitedOffers.B,
                                limitedOffers.c,
                                limitedOffers.d,
                                limitedOffers.e,
                                limitedOffers.f,
                                limitedOffers.g,
                                limitedOffers.h,
                                limitedOffers.i,
                                limitedOffers.j,
                                limitedOffers.k,
                                limitedOffers.l,
                                limitedOffers.K,
                                limitedOffers.L,
                                symbole,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                limitedOffers.y,
                                limitedOffers.z,
                                userDetails
                            )

                            if (limitedOffers.l) {
                                isValid = limitedOffers.l
                            }
                            offersMap["${limitedOffers.B}${skuInfoFinal.skuId}"] =
                                offerInfo
                        }
                    }
                }

                // offerKey is cleared first so keys from an earlier call are not appended. It is
                // then rebuilt as the map keys joined by commas; keys "A" and "BS9" give "A,BS9"
                // or "BS9,A", following HashMap order.
                if (offersMap.isNotEmpty()) {
                    paymentDefaultParams.offerKey = null
                    offersMap.keys.forEach {
                        if (!paymentDefaultParams.offerKey.isNullOrEmpty()) {
                            paymentDefaultParams.offerKey = "${paymentDefaultParams.offerKey},$it"
                        } else {
                            paymentDefaultParams.offerKey = it
                        }
                    }
                    // isOfferAndSkuSelected depends only on whether the SKU list is present.
                    // isSkuOffer is true when the response's h flag is set and otherwise falls
                    // back to the last SKU offer's selection flag.
                    return SelectedOfferInfo(
                        grossAmount = offerValidationResponse.a,
                        totalInstantDiscount = offerValidationResponse.b,
                        totalCashbackDiscount = offerValidationResponse.c,
                        netAmount = offerValidationResponse.d,
                        isOfferAndSkuSelected = offerValidationResponse.f != null,
                        isSkuOffer = if (offerValidationResponse.h) true else isSkuOfferSelected,
                        isAnyOfferSelected = isValid,
                        isOfferSelected = true,
                        isPayUOfferSelected = true,
                        offerMap = offersMap,
                        message = offerValidationResponse.g
                    )
                } else {
                    // No offer passed the filters, so offerMap is null, the response's own i flag
                    // decides isPayUOfferSelected, and offerKey keeps its previous value.
                    return SelectedOfferInfo(
                        grossAmount = offerValidationResponse.a,
                        totalInstantDiscount = offerValidationResponse.b,
                        totalCashbackDiscount = offerValidationResponse.c,
                        netAmount = offerValidationResponse.d,
                        isOfferSelected = true,
                        isPayUOfferSelected = offerValidationResponse.i,
                        offerMap = null,
                        message = offerValidationResponse.g
                    )
                }
            } else {
                // With no validation response there are no discounts or net amount; only the gross
                // amount from the payment params is reported.
                return SelectedOfferInfo(
                    grossAmount = payUPaymentParams.amount?.toDoubleOrNull(),
                    totalInstantDiscount = null,
                    totalCashbackDiscount = null,
                    netAmount = null,
                    isOfferSelected = true,
                    isPayUOfferSelected = false,
                    offerMap = null
                )
            }
        }


        /**
         * Reads the version name of the app hosting this code and logs it. A failed package lookup
         * is logged and yields an empty string, and the version name itself may be null.
         */
        @JvmStatic
        fun getVersionName(context: Context): String? {
            return try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                com.payu.socketverification.util.SocketLogUtils.log("Version name ${pInfo.versionName}")
                pInfo.versionName
            } catch (ex: PackageManager.NameNotFoundException) {
                com.payu.socketverification.util.SocketLogUtils.log("Version name ${ex.message}")
                ""
            }
        }


        /**
         * Converts every non-null fee entry and hands it to CFManager.addCFData together with the
         * map key and the shouldShowFirst flag. Null entries are skipped.
         */
        @JvmStatic
        fun pushAllCFData(
            fees: HashMap<String?, com.payu.india.Model.fetchConvenienceFee.b?>?,
            shouldShowFirst: Boolean
        ) {
            val list = HashMap<String, FeeCombinations>()
            fees?.entries?.forEach { (bin, fee) ->
                fee?.let { dt ->
                    val charges = ArrayList<ConvenienceFeeCharges>()
                    dt.d?.forEach { item ->
                        val charge = item as com.payu.india.Model.fetchConvenienceFee.a
                        charges.add(
                            ConvenienceFeeCharges(charge.a, charge.b, charge.c, charge.d, charge.e)
                        )
                    }
                    val feeCombinations = FeeCombinations(dt.a, dt.c, charges)
                    if (bin != null) {
                        list[bin] = feeCombinations
                    }
                    // A null key is passed on as an empty string rather than the entry being
                    // skipped.
                    CFManager.addCFData(
                        bin ?: "",
                        feeCombinations,
                        shouldShowFirst
                    )
                }
            }
        }

        /**
         * Sends the maximum window size and screen density to the renderer. It returns silently
         * when the context does not lead to an Activity. On API 30 and above the bounds come from
         * maximumWindowMetrics; below that they come from the default display's real size.
         */
        @JvmStatic
        fun updateDisplayMetrics(context: Context, renderer: io.flutter.util.b) {
            val activity = findActivity(context)
            if (activity == null) {
                return
            }
            val sdkInt = Build.VERSION.SDK_INT
            // Maximum window bounds of the activity's display
            val boundsRect: Rect = if (sdkInt >= 30) {
                activity.getSystemService(WindowManager::class.java)!!.maximumWindowMetrics.bounds
            } else {
                // getRealSize includes areas covered by system bars, and the rectangle is anchored
                // at the origin, so only its size matters.
                val defaultDisplay: Display =
                    (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val point = Point()
                defaultDisplay.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }
            if (sdkInt >= 30) {
                if (sdkInt < 30) {
                    throw Exception("Incompatible SDK version")
                }
                androidx.window.layout.util.a.a.a(activity)
            } else {
                WindowInsetsCompat.Builder().build()
            }
            val left = boundsRect.left
            val top = boundsRect.top
            val right = boundsRect.right
            val bottom = boundsRect.bottom
            // These checks keep the rectangle well formed, so the width and height computed below
            // cannot be negative.
            if (left > right) {
                throw IllegalArgumentException(
                    "Left must be less than or equal to right, left: $left, right: $right"
                )
            }
            if (top > bottom) {
                throw IllegalArgumentException(
                    "top must be less than or equal to bottom, top: $top, bottom: $bottom"
                )
            }
            // Bounds of (0, 0, 1080, 2400) give a width of 1080f and a height of 2400f. Density is
            // read from the passed context's resources, not the activity's.
            val width = Rect(left, top, right, bottom).width().toFloat()
            val height = Rect(left, top, right, bottom).height().toFloat()
            val density = context.resources.displayMetrics.density
            (renderer as io.flutter.embedding.engine.b).a_3.updateDisplayMetrics(0, width, height, density)
        }


        /**
         * Unwraps ContextWrapper layers through baseContext until it reaches an Activity. A
         * ContextThemeWrapper around an Activity returns that Activity, while an application
         * context or a null context gives null.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }

            return null
        }


        /**
         * Only 1 selects d. The value 0 and every other value, including negatives, fall back to a
         * new i.
         */
        @JvmStatic
        fun createApplyStrategy(createType: Int): com.payu.custombrowser.util.e {
            return when (createType) {
                0 -> i()
                1 -> d()
                else -> i()
            }
        }

        @JvmStatic
        fun launchWithCallback(
            fn: kotlin.jvm.functions.l,
            callback: io.flutter.plugins.inapppurchase.c
        ) {
            w.n(f(callback), fn)
        }

        /**
         * Looks up the exact key only. The result is null when the map is null, the key is absent
         * or the key maps to null. Unlike toFeeCombinations, a and c are passed through as they
         * are rather than converted to text.
         */
        @JvmStatic
        fun buildFeeCombinationsForKey(
            dt: String,
            fees: HashMap<String, com.payu.india.Model.fetchConvenienceFee.b?>?
        ): FeeCombinations? {
            val charges = ArrayList<ConvenienceFeeCharges>()
            return fees?.get(dt)?.run {
                this.d?.forEach { item ->
                    val charge = item as com.payu.india.Model.fetchConvenienceFee.a
                    charges.add(
                        ConvenienceFeeCharges(charge.a, charge.b, charge.c, charge.d, charge.e)
                    )
                }
                FeeCombinations(
                    this.a,
                    this.c,
                    charges
                )
            }
        }

        @JvmStatic
        @Synchronized
        fun logVerbose(message: String) {
            if (android.util.Log.isLoggable("PAYU", android.util.Log.VERBOSE)) {
                android.util.Log.v("PAYU", message)
            }
        }

        /**
         * A node passes only when f() returns something empty and the node is empty or is an
         * instance of j, A or snapshot.i. parsePriority throws for any other node.
         */
        @JvmStatic
        fun isValidPriority(v: v): Boolean {
            return (v.f().isEmpty() && (v.isEmpty || v is j || v is A || v is com.google.firebase.database.snapshot.i))
        }

        /**
         * Formats the current moment as year-month-day and 24-hour hours:minutes:seconds in the
         * device's default time zone and locale. Any failure is logged and yields an empty string.
         */
        @JvmStatic
        fun currentTimestamp(): String {
            return try {
                val date = Date(System.currentTimeMillis())
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                formatter.format(date)
            } catch (ex: Exception) {
                com.payu.socketverification.util.SocketLogUtils.log("Version name ${ex.message}")
                ""
            }
        }

        /**
         * Builds an object with app, os and device sections. A JSONException stops further puts,
         * so the returned string may hold only some of the sections, or be "{}" if the first one
         * fails.
         */
        @JvmStatic
        fun buildAnalyticsJson(context: Context, sessionId: String): String {
            val `object` = JSONObject()
            try {
                `object`.put(
                    "app",
                    com.cashfree.pg.cf_analytics.context.a(context).toJSON()
                )
                `object`.put(
                    "os",
                    com.cashfree.pg.cf_analytics.context.c().toJSON()
                )
                `object`.put(
                    "device",
                    com.cashfree.pg.cf_analytics.context.b(sessionId).toJSON()
                )
            } catch (e: JSONException) {
                com.cashfree.pg.base.logger.a.c().b("CFPaymentEvent", e.message)
            }
            return `object`.toString()
        }

        /**
         * Builds one event record as a JSON string. page_type and bank are always empty, and any
         * exception yields "{}". If getVersionName returns null, JSONObject.put removes the
         * version_code key rather than storing null.
         */
        @JvmStatic
        fun buildPaymentEventJson(
            context: Context,
            eventKey: String,
            eventValue: String,
            merchantKeyValue: String,
            txnid: String
        ): String {
            return try {
                val jsonObject = JSONObject()
                jsonObject.put("txnid", txnid)
                jsonObject.put("merchant_key", merchantKeyValue)
                jsonObject.put("page_type", "")
                jsonObject.put("event_key", eventKey)
                // URL-encoding turns "a b&c" into "a+b%26c", so the value travels as form-encoded
                // text inside the JSON.
                jsonObject.put("event_value", URLEncoder.encode(eventValue, "UTF-8"))
                jsonObject.put("bank", "")
                jsonObject.put("package_name", context.packageName)
                jsonObject.put("ts", currentTimestamp())
                jsonObject.put("version_code", getVersionName(context))
                jsonObject.toString()
            } catch (ex: Exception) {
                com.payu.socketverification.util.SocketLogUtils.log("Version name ${ex.message}")
                "{}"
            }
        }

        /**
         * Converts a raw priority into a node using the pri default. An r result is replaced by a
         * j built from its c value as a double, so that form passes the type check. Anything that
         * still fails isValidPriority throws.
         */
        @JvmStatic
        fun parsePriority(
            path: com.google.firebase.database.core.i?,
            priority: Any?
        ): v {
            val pri = com.google.firebase.database.snapshot.k.e
            var node = com.payu.custombrowser.util.e.a(priority, pri)
            if (node is com.google.firebase.database.snapshot.r) {
                node =
                    j(node.c.toDouble(), pri)
            }
            if (!isValidPriority(node)) {
                // The error message names the path when one is given, and otherwise just says
                // "Node".
                val descriptionFor = if (path != null) "Path '$path'" else "Node"
                throw com.google.firebase.database.d(
                    "$descriptionFor contains invalid priority: Must be a string, double, ServerValue, or null"
                )
            } else {
                return node
            }
        }

        /**
         * Expects a Base64 X.509-encoded RSA public key and uses PKCS#1 v1.5 padding on a single
         * block. A 2048-bit key (256 bytes) accepts at most 245 bytes of UTF-8 input. Bad Base64,
         * a bad key or oversized input is caught, and the method returns an empty string.
         */
        @JvmStatic
        fun rsaEncrypt(data: String, publicKeyBase64: String): String {
            try {
                val publicKeyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP)
                val keySpec = X509EncodedKeySpec(publicKeyBytes)
                val keyFactory = KeyFactory.getInstance("RSA")
                val publicKey: PublicKey = keyFactory.generatePublic(keySpec)

                val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                val encryptedBytes = cipher.doFinal(data.toByteArray(Charsets.UTF_8))

                return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Looks up the Media3 ScaleAndRotateTransformation builder once and caches its
         * constructor, setRotationDegrees(float) and build. A later call returns early only if all
         * three fields are set, so a lookup that fails partway is retried. Missing classes or
         * methods throw instead of leaving nulls.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun loadRotationReflection() {
            if (builderConstructor != null && setRotationDegreesMethod != null && buildMethod != null) {
                return
            }

            val builderClass = Class.forName(
                "androidx.media3.effect.ScaleAndRotateTransformation\$Builder"
            )
            builderConstructor = builderClass.getConstructor()
            setRotationDegreesMethod = builderClass.getMethod(
                "setRotationDegrees",
                Float::class.javaPrimitiveType
            )
            buildMethod = builderClass.getMethod("build")
        }

        @JvmField
        var builderConstructor: Constructor<*>? = null
        @JvmField
        var setRotationDegreesMethod: Method? = null
        @JvmField
        var buildMethod: Method? = null

        /**
         * Does nothing unless the drawable has an overlay provider whose a_3 flag is set. Only the
         * ancestors' elevations are summed, not the target's own, so parents at 4 and 8 give 12.
         */
        @JvmStatic
        fun applyElevationOffset(target: View, drawable: g) {
            val overlayProvider = drawable.a_3.b
            if (overlayProvider != null && overlayProvider.a_3) {
                // Sum the elevations of all ancestor views
                var z = 0f
                var elParent: ViewParent? = target.parent
                while (elParent is View) {
                    z += ViewCompat.getElevation(elParent)
                    elParent = elParent.parent
                }
                // p() runs only when the summed value actually changes, which avoids redundant
                // refreshes on repeated calls.
                if (drawable.a_3.l != z) {
                    drawable.a_3.l = z
                    drawable.p()
                }
            }
        }

        /**
         * A BitmapDrawable returns its own bitmap when the sizes match, and otherwise a filtered
         * copy scaled to the intrinsic size. Other drawables are drawn into a new ARGB_8888 bitmap
         * of intrinsic size. A drawable reporting no intrinsic size (-1) makes createBitmap throw.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            if (drawable is BitmapDrawable) {
                val bitmapDrawable = drawable as BitmapDrawable
                if (bitmapDrawable.bitmap == null) throw IllegalArgumentException("bitmap is null")
                // For example, a 96x96 bitmap whose drawable reports 48x48 intrinsic size is
                // scaled down to 48x48.
                if (width != bitmapDrawable.bitmap.width || height != bitmapDrawable.bitmap.height) {
                    return Bitmap.createScaledBitmap(bitmapDrawable.bitmap, width, height, true)
                }
                return bitmapDrawable.bitmap
            }

            // The original bounds are saved because draw paints within the bounds. They are
            // restored after drawing so the caller's layout of the drawable is unchanged.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            drawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * Searches depth-first, testing the view before its children and stopping at the first
         * match. A null view, or a leaf that fails the selector, gives false.
         */
        @JvmStatic
        fun hasMatchingView(view: View?, selector: io.flutter.util.c): Boolean {
            if (view == null) return false
            if (selector.a(view)) return true
            if (view is ViewGroup) {
                val grp = view
                for (i in 0 until grp.childCount) {
                    val child = grp.getChildAt(i)
                    if (hasMatchingView(child, selector)) return true
                }
            }
            return false
        }

    }


    /**
     * This is the only abstract member, so each concrete subclass must supply it; none of the
     * companion helpers call it.
     */
    abstract fun getTimestamp(): Long


}
