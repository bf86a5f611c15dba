/*
 * Robolectric tests that attach CheckoutProPlugin to an engine whose payu_checkoutpro_flutter
 * handler plays the Dart side, then check what InvokeMethodTask and ResultCallback send there or
 * return. Decoded calls collect in dartCalls in arrival order, so each index matches the order of
 * the invokes. ResultCallback is also driven with an OtpPinFieldPlugin, whose pendingResult
 * records each reply, and with a collection, for which it returns formatted text.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.payu.base.models.ErrorResponse;
import com.shivam.otp_pin_field.OtpPinFieldPlugin;

import io.flutter.embedding.engine.dart.h;
import io.flutter.plugin.common.o;
import io.flutter.plugin.common.y;

import kotlin.collections.AbstractCollection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckoutProPluginTest {
    /**
     * Decoded calls in arrival order; index 0 is the first invoke of a test.
     */
    private final List<o> dartCalls = new ArrayList<>();
    private final CheckoutProPlugin plugin = new CheckoutProPlugin();

    @Before
    public void attach() {
        h engine = new h();
        // The Dart side of the channel: records each call and answers null.
        engine.n("payu_checkoutpro_flutter", (message, reply) -> {
            dartCalls.add(y.a.b(message));
            reply.a(y.a.c(null));
        }, null);
        // The handler is registered before the plugin attaches, so every call the plugin makes
        // afterwards lands in dartCalls.
        plugin.onAttachedToEngine(new androidx.appcompat.view.l(engine));
    }

    @Test
    public void invokeMethodTaskCallsDartAndReportsAFailedCallAsAnError() {
        new InvokeMethodTask(plugin, "onPaymentSuccess", Collections.singletonMap("status", "success")).invoke();
        // With a plain Object as arguments this call fails, and Dart receives onError with code
        // 101 and the message Invalid method name instead of onPaymentSuccess.
        new InvokeMethodTask(plugin, "onPaymentSuccess", new Object()).invoke();

        assertEquals("onPaymentSuccess", dartCalls.get(0).a);
        assertEquals("success", ((Map<?, ?>) dartCalls.get(0).b).get("status"));
        assertEquals("onError", dartCalls.get(1).a);
        assertEquals(101, ((Map<?, ?>) dartCalls.get(1).b).get("errorCode"));
        assertEquals("Invalid method name", ((Map<?, ?>) dartCalls.get(1).b).get("errorMessage"));
    }

    @Test
    public void resultCallbackForwardsErrorsLaunchesTheHintAndFormatsElements() {
        ErrorResponse error = new ErrorResponse();
        error.setErrorMessage("Hash cannot be null or empty");
        new ResultCallback(plugin, 0).invoke(error);
        // A null error sends nothing, which is why only one call reaches Dart.
        new ResultCallback(plugin, 0).invoke(null);
        assertEquals(1, dartCalls.size());
        assertEquals("Hash cannot be null or empty", ((Map<?, ?>) dartCalls.get(0).b).get("errorMessage"));

        OtpPinFieldPlugin otp = new OtpPinFieldPlugin();
        // A set-up activity is needed because the hint is launched for a result from it.
        otp.activity = Robolectric.setupActivity(Activity.class);
        List<Object> results = new ArrayList<>();
        otp.pendingResult = new io.flutter.embedding.engine.systemchannels.n() {
            public void a(Object result) { results.add(result); }
            public void b(String code, String message, Object details) { results.add(code); }
            public void c() { results.add("notImplemented"); }
        };
        PendingIntent hint = PendingIntent.getActivity(otp.activity, 0, new Intent("hint"), PendingIntent.FLAG_IMMUTABLE);
        // Launching the hint starts an intent sender with request code 1112 and sends no reply
        // yet. Once the shadow makes that launch throw, the pending result gets an error with code
        // ERROR.
        new ResultCallback(otp, 1).invoke(hint);
        assertEquals(1112, shadowOf(otp.activity).getLastIntentSenderRequest().requestCode);
        assertEquals(Collections.emptyList(), results);
        shadowOf(otp.activity).setThrowIntentSenderException(true);
        new ResultCallback(otp, 1).invoke(hint);
        assertEquals(Collections.singletonList("ERROR"), results);

        // Only getSize and iterator are supplied; toString and the rest come from the Kotlin base
        // class.
        AbstractCollection<Object> collection = new AbstractCollection<Object>() {
            public int getSize() { return 0; }
            public Iterator<Object> iterator() { return Collections.emptyIterator(); }
        };
        // Given the collection itself, the callback returns the placeholder (this Collection)
        // instead of recursing; any other element becomes its string, so 7 becomes "7".
        assertEquals("(this Collection)", new ResultCallback(collection, 2).invoke(collection));
        assertEquals("7", new ResultCallback(collection, 2).invoke(7));
    }
}
