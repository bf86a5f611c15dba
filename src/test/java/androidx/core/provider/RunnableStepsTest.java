/*
 * Tests the runnable class k, whose last constructor argument differs per case, across several
 * unrelated jobs: delivering a font result, billing calls, acknowledging a received message, an
 * app bar fling, an on-disconnect write, a socket emit and closing a database. Each test builds
 * the job's collaborators by hand and calls run() directly on the test thread. Where work may be
 * posted to the main looper, the test idles that looper before asserting.
 */
package androidx.core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.y;
import com.google.android.gms.cloudmessaging.n;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.l;
import com.google.firebase.database.connection.q;
import com.google.firebase.database.core.o;
import com.google.firebase.database.snapshot.v;
import com.payu.socketverification.socketclient.parser.b;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testutil.RecordingResult;

@RunWith(RobolectricTestRunner.class)
public class RunnableStepsTest {

    @Test
    public void callableResultIsPostedToItsRequester() {
        List<Object> seen = new ArrayList<>();
        // Two callbacks are registered under one key, so a single result must reach both.
        g.d.put("callable", new ArrayList<>(List.of((androidx.core.util.a) seen::add, (androidx.core.util.a) seen::add)));
        f font = new f(Typeface.SERIF);
        new k((d) () -> font, new e("callable", 1), new Handler(Looper.getMainLooper()), 0).run();
        // The main looper is idled so that anything posted to the handler runs before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(font, font), seen);
    }

    @Test
    public void billingAnswersUnpaidUnlessOwned() {
        y client = new y();
        RecordingResult acknowledged = new RecordingResult();
        RecordingResult consumed = new RecordingResult();
        RecordingResult products = new RecordingResult();
        new k(client, new com.android.billingclient.api.f("token"), new io.flutter.plugins.inapppurchase.k(acknowledged), 2).run();
        new k(client, null, new io.flutter.plugins.inapppurchase.k(consumed), 3).run();
        // While the client's a flag is false, acknowledge and consume both answer 8, and the
        // product query answers 0 with an empty list. After a is set, acknowledge answers 0.
        new k(client, null, new androidx.media3.exoplayer.analytics.b(0, products, null), 1).run();
        client.a = true;
        new k(client, new com.android.billingclient.api.f("token"), new io.flutter.plugins.inapppurchase.k(acknowledged), 2).run();
        assertEquals(List.of(8, 0), acknowledged.replies);
        assertEquals(List.of(8), consumed.replies);
        assertEquals(List.of(List.of(0, List.of())), products.replies);
    }

    @Test
    public void receivedMessageIsAcknowledgedWhenItHasAnId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        n messenger = n.c(context);
        CountDownLatch latch = new CountDownLatch(2);
        Intent withId = new Intent().putExtra("message_id", "m1").putExtra("google.product_id", 7);
        // Both runs count the shared latch down, but only the intent carrying a message_id leads
        // to a sent acknowledgement. That acknowledgement carries both the message id and the
        // product id.
        new k(context, new com.google.android.gms.cloudmessaging.a(withId), latch, 4).run();
        new k(context, new com.google.android.gms.cloudmessaging.a(new Intent()), latch, 4).run();
        assertEquals(0, latch.getCount());
        assertEquals(1, messenger.sent.size());
        android.os.Bundle ack = messenger.sent.get(0).c;
        assertEquals("m1", ack.getString("google.message_id"));
        assertEquals(7, ack.getInt("google.product_id"));
    }

    @Test
    public void appBarFlingMovesTheBarUntilTheScrollerStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        AppBarLayout bar = new AppBarLayout(activity);
        // A single 200-pixel child with the scroll flag gives the bar room to move by the 80
        // pixels the scroller requests.
        AppBarLayout.LayoutParams rowParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        rowParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        bar.addView(new View(activity), rowParams);
        l behavior = new l();
        CoordinatorLayout.LayoutParams barParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.setBehavior(behavior);
        parent.addView(bar, barParams);
        activity.setContentView(parent);
        // Idling lets the layout pass finish, so the behavior is attached to a measured bar.
        ShadowLooper.idleMainLooper();

        behavior.d_2 = new OverScroller(activity);
        behavior.d_2.startScroll(0, 0, 0, -80, 100);
        // Advancing the clock 200 ms, past the 100 ms scroll duration, puts the scroller at its
        // end. One run is then expected to move the bar to -80 and find the scroller finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        new k(parent, bar, behavior, 5).run();
        ShadowLooper.idleMainLooper();
        assertEquals(-80, behavior.getTopAndBottomOffset());
        assertTrue(behavior.d_2.isFinished());
    }

    @Test
    public void onDisconnectPutIsSentWhenConnectedAndQueuedOtherwise() {
        q connection = new q();
        o repo = new o();
        repo.c_2 = connection;
        com.google.android.gms.common.internal.k holder = new com.google.android.gms.common.internal.k(0, false);
        holder.b_2 = repo;
        holder.c_2 = new com.google.firebase.database.core.i("/users/u1");
        com.google.firebase.database.core.utilities.g entry = new com.google.firebase.database.core.utilities.g(null, null);
        // The proxy answers every method call on the node with "offline", and that is the value
        // expected in the sent request.
        v node = (v) Proxy.newProxyInstance(v.class.getClassLoader(), new Class<?>[] {v.class}, (proxy, method, args) -> "offline");
        // While the connection is not marked connected, the write is recorded in m_2 and the G
        // flag is set instead of anything being sent.
        new k(node, entry, holder, 6).run();
        assertTrue(connection.G);
        assertEquals(1, connection.m_2.size());
        // After the connection is marked Connected, the next run sends action "o" with the path
        // split into its segments.
        connection.h = com.google.firebase.database.connection.k.Connected;
        new k(node, entry, holder, 6).run();
        assertEquals("o", connection.sent.get(0).a);
        assertEquals(List.of("users", "u1"), connection.sent.get(0).b);
        assertEquals("offline", connection.sent.get(0).c);
    }

    @Test
    public void emitSendsPacketsWithAcknowledgementIdsOrQueuesThem() {
        com.payu.socketverification.socketclient.client.n socket = new com.payu.socketverification.socketclient.client.n();
        List<String> local = new ArrayList<>();
        socket.listeners.add((event, args) -> local.add(event));
        List<b> sent = new ArrayList<>();
        socket.e = sent::add;
        socket.d = "/pay";
        com.payu.socketverification.socketclient.client.m ack = new com.payu.socketverification.socketclient.client.m() { };

        // connect goes only to the local listeners. status, sent before the socket is connected,
        // waits in queue i.
        new k("connect", new Object[0], socket, 7).run();
        new k("status", new Object[] {"txn1"}, socket, 7).run();
        assertEquals(List.of("connect"), local);
        assertEquals(1, socket.i.size());

        socket.b = true;
        // Once b is set, a trailing acknowledgement argument is left out of the payload, stored in
        // f under id 0, and that id travels in the packet's b field. A byte array payload goes out
        // as type 5 rather than 2.
        new k("status", new Object[] {"txn1", ack}, socket, 7).run();
        new k("file", new Object[] {new byte[] {1}}, socket, 7).run();
        b packet = sent.get(0);
        assertEquals(2, packet.a);
        assertEquals(0, packet.b);
        assertEquals("[\"status\",\"txn1\"]", packet.d.toString());
        assertEquals(ack, socket.f.get(0));
        assertEquals(5, sent.get(1).a);
    }

    @Test
    public void databaseIsClosedUnderTheLockAndTheCallAnswered() {
        SQLiteDatabase database = SQLiteDatabase.create(null);
        RecordingResult result = new RecordingResult();
        // Closing the database is expected to end with a single null success reply.
        new k(new com.tekartik.sqflite.e(database), result, new com.tekartik.sqflite.l(), 8).run();
        assertFalse(database.isOpen());
        assertEquals(java.util.Collections.singletonList(null), result.replies);
    }
}
