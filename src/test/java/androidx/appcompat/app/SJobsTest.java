/*
 * Robolectric tests for many separate jobs of S, each built from a different constructor argument
 * and often an int. They cover reading notification bundles, audio usage, an accessibility node
 * provider, subtitle cue timing, listener unregistration, image placement, OTP handling, toolbar
 * menu opening, window-layout listener proxies, arrow tinting and wiring the transport component.
 * Each test builds its own fakes and records callbacks into seen in call order. Component at the
 * end mimics the window library's layout component, so the proxy consumer from y can be added and
 * removed.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media.AudioAttributesImplApi21;

import com.payu.base.models.DrawableType;
import com.payu.base.models.ImageDetails;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S's notification, audio, accessibility, subtitle, listener, image, OTP, menu and window jobs. */
@RunWith(RobolectricTestRunner.class)
public class SJobsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void notificationParamsAreReadWithTheirFallbacks() {
        Bundle data = new Bundle();
        data.putString("gcm.notification.sticky", "true");
        data.putString("gcm.n.notification_count", "1.5");
        data.putString("gcm.n.light_settings", "[\"#FF0000\", 100, 200]");
        data.putString("gcm.n.vibrate_timings", "[0, 500]");
        data.putString("gcm.n.body_loc_key", "payu_amount_text");
        data.putString("gcm.n.body_loc_args", "[\"5\"]");
        data.putString("google.c.a.e", "1");
        data.putString("from", "sender");
        // Keys are looked up in either form: "gcm.n.sticky" finds the value stored under
        // "gcm.notification.sticky".
        S params = new S(data);
        assertTrue(params.A("gcm.n.sticky"));
        // "1.5" is not a whole number, so the integer lookup B gives null.
        assertNull(params.B("gcm.n.notification_count"));
        // Light settings are a color string followed by on and off times; "#FF0000" becomes the
        // ARGB int 0xFFFF0000.
        assertArrayEquals(new int[] {0xFFFF0000, 100, 200}, params.D());
        assertArrayEquals(new long[] {0, 500}, params.J());
        // H resolves body_loc_key as a string resource and formats it with body_loc_args, so
        // argument "5" gives "₹5".
        assertEquals("\u20B95", params.H(activity.getResources(), activity.getPackageName(), "gcm.n.body"));
        // P keeps only the keys outside the notification namespace; sorting makes the check
        // independent of bundle order.
        assertEquals(Arrays.asList("from", "google.c.a.e"), new ArrayList<>(new java.util.TreeSet<>(params.P().keySet())));
        // These replacement values are rejected, so both readers return null: this color, and a
        // timing array of a single element.
        data.putString("gcm.n.light_settings", "[\"#000000\", 1, 2]");
        data.putString("gcm.n.vibrate_timings", "[7]");
        assertNull(new S(data).D());
        assertNull(new S(data).J());
        // K returns false for this bundle, even though google.c.a.e is "1".
        assertFalse(S.K(data));
        // T strips the "gcm.n." prefix from a key.
        assertEquals("title", S.T("gcm.n.title"));
        // A null bundle throws NullPointerException when S is constructed.
        assertThrows(NullPointerException.class, () -> new S((Bundle) null));
    }

    @Test
    public void audioUsageAndAccessibilityAndSubtitleRoles() {
        S audio = new S(4);
        // After S(16), the built attributes report navigation-guidance usage.
        audio.S(16);
        assertEquals(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE,
                ((AudioAttributesImplApi21) audio.s()).mAudioAttributes.getUsage());
        // This provider creates no nodes and handles no actions.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new S(7).target;
        assertNull(provider.createAccessibilityNodeInfo(1));
        assertFalse(provider.performAction(1, 16, null));
        List<Object> cues = Collections.singletonList("cue");
        // One cue list at time 0 gives exactly one event, at index 0.
        S subtitle = new S(cues, 0);
        assertEquals(1, subtitle.o());
        assertEquals(0L, subtitle.h(0));
        assertThrows(IllegalArgumentException.class, () -> subtitle.h(1));
        // a(t) gives the index of the next event after t: -1 once t is 0 or later, and 0 before
        // that.
        assertEquals(-1, subtitle.a(0));
        assertEquals(0, subtitle.a(-1));
        // l(t) gives the cues from time 0 onward, and an empty list before it.
        assertSame(cues, subtitle.l(5));
        assertTrue(subtitle.l(-1).isEmpty());
    }

    @Test
    public void listenerCallbacksUnregisterCollectAndShowImages() {
        com.google.android.gms.common.api.internal.i key = new com.google.android.gms.common.api.internal.i();
        listeners.ListenerRegistration registration = new listeners.ListenerRegistration();
        androidx.emoji2.text.f holder = new androidx.emoji2.text.f();
        holder.c = key;
        com.google.android.gms.internal.location.a client = new com.google.android.gms.internal.location.a();
        client.a.add(key);
        registration.holder = holder;
        registration.client = client;
        // f(null) marks the registration inactive and removes the holder's key from the client's
        // list.
        new S(new com.google.android.gms.internal.location.g(registration), 0).f(null);
        assertFalse(registration.active);
        assertTrue(client.a.isEmpty());

        // Over a list with int 0, m appends its second argument and returns null.
        assertNull(new S(seen, 0).m(null, "value", null));
        assertEquals(Collections.singletonList("value"), seen);

        ImageDetails details = new ImageDetails(DrawableType.Bitmap, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        FrameLayout row = new FrameLayout(activity);
        ImageView bank = new ImageView(activity);
        bank.setId(com.payu.ui.e.ivBank);
        row.addView(bank);
        // With int 22, the image is set on the ImageView with id ivBank inside the row.
        new S(row, 22).onImageGenerated(details);
        com.payu.ui.view.fragments.olw.n wallet = new com.payu.ui.view.fragments.olw.n();
        wallet.v = new ImageView(activity);
        new S(wallet, 0).onImageGenerated(details);
        // The row's bank image and the wallet fragment's v view both receive a drawable.
        assertTrue(bank.getDrawable() != null && wallet.v.getDrawable() != null);
    }

    @Test
    public void otpReachesTheViewModelAndDenialStopsTheCountdown() {
        com.payu.ui.viewmodel.z0 viewModel = new com.payu.ui.viewmodel.z0();
        viewModel.a1 = new android.os.CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                seen.add("finished");
            }
        }.start();
        S callback = new S(viewModel, 0);
        // The OTP string reaches the view model's q1.
        callback.onOtpReceived("123456");
        assertEquals("123456", viewModel.q1.getValue().toString());
        // Denial sets N0 to 0 and cancels the a1 countdown, so after 61 seconds onFinish has still
        // not run.
        callback.onUserDenied();
        assertEquals(Integer.valueOf(0), viewModel.N0.getValue());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(seen.isEmpty());
    }

    @Test
    public void toolbarMenuOpensUnlessItsOverflowShows() {
        T owner = new T();
        owner.a = new T.Wrapper();
        owner.a.a_3 = new T.Toolbar();
        owner.b = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    seen.add(method.getName() + " " + args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        androidx.appcompat.view.menu.n menu = new androidx.appcompat.view.menu.n(activity);
        // With the overflow not showing, r prepares panel 0 and opens the menu on feature 108.
        new S(owner, 0).r(menu);
        owner.a.a_3.a = true;
        // With a_3.a true, r only reports onPanelClosed for feature 108.
        new S(owner, 0).r(menu);
        assertEquals(Arrays.asList("onPreparePanel 0", "onMenuOpened 108", "onPanelClosed 108"), seen);
    }

    @Test
    public void windowLayoutListenerIsAddedThroughAProxyConsumer() throws Exception {
        Component component = new Component();
        // y adds seen::add to the component through a proxy consumer and returns a subscription
        // whose a, invoked on b and c, removes it.
        androidx.window.core.e subscription = new S(getClass().getClassLoader(), 0).y(component,
                new kotlin.jvm.internal.d(), activity, seen::add);
        component.listener.accept("layout");
        assertEquals(Collections.singletonList("layout"), seen);
        subscription.a.invoke(subscription.b, subscription.c);
        // Removal clears the listener only because the same consumer instance was passed back.
        assertNull(component.listener);
    }

    @Test
    public void arrowIconIsTintedByStateAndAnimates() {
        androidx.appcompat.widget.AppCompatImageView arrow = new androidx.appcompat.widget.AppCompatImageView(activity);
        S icon = new S(arrow, new com.cashfree.pg.core.api.CFTheme("#FF0000"));
        android.content.res.ColorStateList tint = androidx.core.widget.ImageViewCompat.getImageTintList(arrow);
        // The enabled state takes the theme color; every other state falls back to -1, which is
        // opaque white.
        assertEquals(0xFFFF0000, tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
        assertEquals(-1, tint.getColorForState(new int[0], 0));
        // O sets one drawable and v replaces it with a different one; the first must be
        // Animatable.
        icon.O();
        android.graphics.drawable.Drawable up = arrow.getDrawable();
        icon.v();
        assertTrue(up instanceof android.graphics.drawable.Animatable && arrow.getDrawable() != up);
    }

    @Test
    public void transportComponentIsWiredFromTheContext() {
        com.google.android.datatransport.runtime.j component = new S(activity, 0).t();
        assertTrue(component.a != null && component.c != null && component.d != null && component.f != null);
        // The context provider b holds the activity passed to S.
        assertSame(activity, ((com.google.android.gms.auth.api.signin.internal.i) component.b).a);
        // The event store is opened on the context that the context provider gives.
        assertEquals("com.google.android.datatransport.events", ((android.database.sqlite.SQLiteOpenHelper)
                ((com.google.android.datatransport.runtime.dagger.internal.b) component.d).get()).getDatabaseName());
        // Without a context, t throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new S(null, 0).t());
    }

    /** A window layout component as the window library hands one in. */
    public static class Component {
        java.util.function.Consumer<Object> listener;

        public void addWindowLayoutInfoListener(Activity activity, java.util.function.Consumer<Object> consumer) {
            listener = consumer;
        }

        /**
         * Clears the listener only for the identical consumer that was added.
         */
        public void removeWindowLayoutInfoListener(java.util.function.Consumer<Object> consumer) {
            if (listener == consumer) {
                listener = null;
            }
        }
    }
}
