/*
 * Tests GpayUtils helpers that encrypt a card number with RSA and build the JSON for payment and
 * analytics events. Others turn convenience fee data into FeeCombinations and CFManager entries,
 * assemble SelectedOfferInfo from an offer response, copy window metrics to an engine and parse
 * priorities. Further helpers deal with views, drawables and reflection. The fee and offer helpers
 * here fill response objects by setting their fields directly, and the assertions show which of
 * those values the GpayUtils methods carry over.
 */
package com.payu.gpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.shape.g;
import com.google.firebase.database.snapshot.A;
import com.google.firebase.database.snapshot.j;
import com.payu.base.models.FeeCombinations;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.SKU;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.base.models.SkuDetails;
import com.payu.india.Model.f0;
import com.payu.india.Model.fetchConvenienceFee.a;
import com.payu.india.Model.fetchConvenienceFee.b;
import com.payu.paymentparamhelper.c;
import com.payu.paymentparamhelper.k;
import com.payu.ui.model.managers.CFManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GpayUtilsTest {
    @Test
    public void rsaEncryptGivesBase64CiphertextThatThePrivateKeyOpensAndNothingForABadKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit RSA pair is generated, and its public key is Base64-encoded without line
        // breaks, which is the form rsaEncrypt receives.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);

        String encrypted = GpayUtils.rsaEncrypt("4111111111111111", publicKey);
        // Decrypting under the private key with PKCS1 padding must give back the plain card
        // number, so the encryption must use the same padding.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        assertEquals("4111111111111111", new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8"));
        // For the other key string the result is expected to be an empty string rather than an
        // exception.
        assertEquals("", GpayUtils.rsaEncrypt("4111111111111111", "bm90IGEga2V5"));
    }

    @Test
    public void eventAndAnalyticsJsonCarryTheAppAndTheEvent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject event = new JSONObject(GpayUtils.buildPaymentEventJson(context, "upi_socket", "a b&c", "KEY1", "T1"));
        assertEquals("T1", event.getString("txnid"));
        assertEquals("KEY1", event.getString("merchant_key"));
        // The event value is expected form-encoded, with space as + and & as %26.
        assertEquals("a+b%26c", event.getString("event_value"));
        assertEquals(context.getPackageName(), event.getString("package_name"));
        // The timestamp must have the form year-month-day hour:minute:second with fixed digit
        // counts.
        assertTrue(event.getString("ts").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        JSONObject analytics = new JSONObject(GpayUtils.buildAnalyticsJson(context, "S1"));
        assertEquals(context.getPackageName(), analytics.getJSONObject("app").getString("package"));
        assertEquals("Android", analytics.getJSONObject("os").getString("name"));
        assertEquals("S1", analytics.getJSONObject("device").getString("session_id"));

        ShadowLog.setLoggable("PAYU", Log.VERBOSE);
        GpayUtils.logVerbose("verbose line");
        // Once the tag is loggable at VERBOSE, the latest entry under it must be the message just
        // logged.
        assertEquals("verbose line", ShadowLog.getLogsForTag("PAYU").get(ShadowLog.getLogsForTag("PAYU").size() - 1).msg);
    }

    /**
     * Builds a fee with one charge taken from charge[0] and charge[1], so callers must pass at
     * least two charge values.
     */
    private static b fee(String first, String second, String... charge) {
        a item = new a();
        item.a = charge[0];
        item.e = charge[1];
        b fee = new b();
        fee.a = first;
        fee.c = second;
        fee.d = new ArrayList<>(Arrays.asList(item));
        return fee;
    }

    @Test
    public void convenienceFeesBecomeFeeCombinationsAndArePushedPerBin() {
        HashMap<String, b> fees = new HashMap<>();
        fees.put("CC", fee("CC", "flat", "10", "1.8"));
        // The map holds a single entry, so the result carries that entry's second string and its
        // charge.
        FeeCombinations first = GpayUtils.toFeeCombinations(fees);
        assertEquals("flat", first.getC());
        assertEquals("1.8", first.getCharges().get(0).getE());
        // An empty map gives null rather than an empty combination.
        assertNull(GpayUtils.toFeeCombinations(new HashMap<>()));
        assertEquals("10", GpayUtils.buildFeeCombinationsForKey("CC", fees).getCharges().get(0).getA());
        // A key that is not in the map gives null.
        assertNull(GpayUtils.buildFeeCombinationsForKey("DC", fees));

        HashMap<String, b> byBin = new HashMap<>();
        byBin.put("411111", fee("CC", "pct", "2", "0.36"));
        // The null value for 555555 must be skipped rather than stored.
        byBin.put("555555", null);
        // The boolean passed here is what getShowCFFirst reports afterwards.
        GpayUtils.pushAllCFData(byBin, true);
        // CFManager.INSTANCE is a shared singleton, so what is pushed here stays visible to any
        // later code that reads it.
        assertEquals("pct", CFManager.INSTANCE.getCfData().get("411111").getC());
        assertFalse(CFManager.INSTANCE.getCfData().containsKey("555555"));
        assertTrue(CFManager.INSTANCE.getShowCFFirst());
    }

    private static f0 offer(String key, boolean kept, boolean valid) {
        f0 offer = new f0();
        offer.B = key;
        offer.H = kept;
        offer.l = valid;
        return offer;
    }

    @Test
    public void selectedOfferInfoKeysPlainAndSkuOffersAndRewritesTheOfferKey() {
        com.payu.india.Model.validateOffer.b response = new com.payu.india.Model.validateOffer.b();
        response.a = 1000.0;
        response.b = 100.0;
        // OFF1 has its first flag set and its second clear, OFF2 the reverse.
        response.e = new ArrayList<>(Arrays.asList(offer("OFF1", true, false), offer("OFF2", false, true)));
        com.payu.india.Model.validateOffer.a skuOffers = new com.payu.india.Model.validateOffer.a();
        skuOffers.b = true;
        skuOffers.c = new k();
        skuOffers.c.a = "S9";
        skuOffers.c.d = true;
        // The SKU offer group holds OFF3 with both flags set, tied to the SKU id S9.
        skuOffers.a = new ArrayList<>(Arrays.asList(offer("OFF3", true, true)));
        response.f = new ArrayList<>(Arrays.asList(skuOffers));
        PayUPaymentParams params = new PayUPaymentParams();
        // The SKU with id S9 supplies the name Gold plan that the SKU offer entry carries.
        params.setSkuDetails(new SkuDetails(Arrays.asList(new SKU(null, null, "S9", "Gold plan", false))));
        c defaults = new c();
        defaults.offerKey = "OLD";

        SelectedOfferInfo info = GpayUtils.buildSelectedOfferInfo(response, params, defaults);
        // Two entries are expected: OFF1, and OFF3 under OFF3S9, its key joined with the SKU id;
        // OFF2, whose first flag is clear, is left out.
        assertEquals(2, info.getOfferMap().size());
        assertEquals("Gold plan", info.getOfferMap().get("OFF3S9").getSku().getSkuName());
        assertTrue(info.getOfferMap().get("OFF3S9").isSkuOffer());
        assertFalse(info.getOfferMap().get("OFF1").isSkuOffer());
        assertTrue(info.isAnyOfferSelected());
        assertTrue(info.isSkuOffer());
        assertEquals(100.0, info.getTotalInstantDiscount(), 0);
        // Both map keys are joined with a comma into offerKey, replacing OLD, and either order is
        // accepted because the map's order is not fixed.
        assertTrue(defaults.offerKey.equals("OFF1,OFF3S9") || defaults.offerKey.equals("OFF3S9,OFF1"));

        params.setAmount("250.50");
        // With no response, the gross amount comes from the params amount 250.50 and there is no
        // offer map.
        SelectedOfferInfo none = GpayUtils.buildSelectedOfferInfo(null, params, defaults);
        assertEquals(250.5, none.getGrossAmount(), 0);
        assertNull(none.getOfferMap());
        assertFalse(none.isPayUOfferSelected());
    }

    @Test
    public void displayMetricsOfTheActivityWindowGoToTheEngine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        io.flutter.embedding.engine.b engine = new io.flutter.embedding.engine.b();
        // A ContextWrapper around the activity must still lead to the activity's maximum window
        // bounds and density.
        GpayUtils.updateDisplayMetrics(new android.content.ContextWrapper(activity), engine);
        android.graphics.Rect bounds = activity.getWindowManager().getMaximumWindowMetrics().getBounds();
        assertEquals(bounds.width(), engine.a_3.width, 0);
        assertEquals(bounds.height(), engine.a_3.height, 0);
        assertEquals(activity.getResources().getDisplayMetrics().density, engine.a_3.density, 0);

        io.flutter.embedding.engine.b unused = new io.flutter.embedding.engine.b();
        // With the application context, which is not an activity, the engine is expected to keep
        // width 0.
        GpayUtils.updateDisplayMetrics(RuntimeEnvironment.getApplication(), unused);
        assertEquals(0, unused.a_3.width, 0);
    }

    @Test
    public void priorityMustBeATextNumberOrNothing() {
        // A string, a double and a long each give a node, and the long 7 reads back as 7.0.
        assertTrue(GpayUtils.parsePriority(null, "p1") instanceof A);
        assertTrue(GpayUtils.parsePriority(null, 2.5) instanceof j);
        assertEquals(7.0, GpayUtils.parsePriority(null, 7L).getValue());
        assertTrue(GpayUtils.parsePriority(null, null).isEmpty());
        try {
            // A boolean is rejected, and the message shows the given path with a leading slash.
            GpayUtils.parsePriority(new com.google.firebase.database.core.i("users/u1"), true);
            fail();
        } catch (com.google.firebase.database.d e) {
            assertEquals("Path '/users/u1' contains invalid priority: Must be a string, double, ServerValue, or null", e.getMessage());
        }
    }

    @Test
    public void viewAndDrawableHelpers() throws Exception {
        // Arguments 1 and 5 are expected to give strategies of two different classes.
        assertTrue(GpayUtils.createApplyStrategy(1) instanceof com.google.android.material.shape.d);
        assertTrue(GpayUtils.createApplyStrategy(5) instanceof com.google.android.material.shape.i);
        io.flutter.plugins.inapppurchase.c callback = new io.flutter.plugins.inapppurchase.c() {
        };
        List<Object> handed = new ArrayList<>();
        // The lambda receives a wrapper whose a field must be the same callback that was passed
        // in.
        GpayUtils.launchWithCallback(wrapper -> handed.add(((kotlin.f) wrapper).a), callback);
        assertSame(callback, handed.get(0));
        try {
            // The class that is looked up by reflection is expected to be missing under the test
            // runtime, so ClassNotFoundException must come out.
            GpayUtils.loadRotationReflection();
            fail();
        } catch (ClassNotFoundException expected) {
        }

        Context context = RuntimeEnvironment.getApplication();
        FrameLayout outer = new FrameLayout(context);
        FrameLayout inner = new FrameLayout(context);
        TextView label = new TextView(context);
        outer.setElevation(2f);
        inner.setElevation(3f);
        outer.addView(inner);
        inner.addView(label);
        g shape = new g();
        shape.a_3.b = new g.Overlay();
        shape.a_3.b.a_3 = true;
        // The label's ancestors have elevations 2 and 3, and the expected 5 in l is their sum.
        GpayUtils.applyElevationOffset(label, shape);
        assertEquals(5f, shape.a_3.l, 0);
        assertTrue(GpayUtils.hasMatchingView(outer, view -> view instanceof TextView));
        // Searching from inner is expected not to reach its parent outer.
        assertFalse(GpayUtils.hasMatchingView(inner, view -> view == outer));

        Drawable drawable = new ColorDrawable(Color.RED) {
            @Override
            public int getIntrinsicWidth() {
                return 4;
            }

            @Override
            public int getIntrinsicHeight() {
                return 3;
            }
        };
        // Bounds of 1,1,9,9 differ from the intrinsic 4 by 3, so the test can check afterwards
        // that they were put back.
        drawable.setBounds(1, 1, 9, 9);
        Bitmap bitmap = GpayUtils.drawableToBitmap(drawable);
        // The bitmap takes the intrinsic width 4 rather than the bounds width 8, and the red fill
        // shows the drawable was drawn into it.
        assertEquals(4, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(2, 2));
        // The original bounds must be restored after drawing into the bitmap.
        assertEquals(new android.graphics.Rect(1, 1, 9, 9), drawable.getBounds());
    }
}
