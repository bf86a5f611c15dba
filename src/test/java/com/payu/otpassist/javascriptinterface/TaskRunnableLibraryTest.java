/*
 * TaskRunnable takes a target object and an integer tag, and when run it performs the action that
 * tag selects on that target. Each test here builds a target in the state the action reads, runs
 * it and checks the visible effect. Tags 1 to 8 act on AndroidX appcompat and customview objects,
 * and 9 to 12 reach media3, Play services and Material callbacks. Tag 13 purges a Firebase
 * Realtime Database repo, and 14 to 16 act on its websocket connection and writer. The calls list
 * gathers what overridden methods and lambdas saw, so its order is part of each check.
 */
package com.payu.otpassist.javascriptinterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.F;
import androidx.appcompat.app.S;
import androidx.appcompat.app.T;
import androidx.appcompat.widget.A0;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.I0;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y0;

import com.google.android.gms.common.api.internal.r;
import com.google.android.gms.common.internal.k;
import com.google.android.gms.tasks.b;
import com.google.android.material.progressindicator.c;
import com.google.firebase.database.connection.l;
import com.google.firebase.database.connection.o;
import com.google.firebase.database.connection.q;
import com.google.firebase.database.connection.t;
import com.google.firebase.database.core.i;
import com.google.firebase.database.h;
import com.google.firebase.database.tubesock.d;
import com.google.firebase.database.tubesock.e;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableLibraryTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void appcompatTagsRebuildMenusAndMoveViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Overriding w records each feature id passed to it, without touching a real window.
        F delegate = new F() {
            @Override
            public void w(int featureId) {
                calls.add("invalidate " + featureId);
            }
        };
        delegate.Z = 0x1001;
        delegate.Y = true;
        new TaskRunnable(delegate, 1).run();
        // Tag 1 must invalidate 0 and then 108, in that order, and leave Z at 0 and Y false.
        assertEquals(List.of("invalidate 0", "invalidate 108"), calls);
        assertEquals(0, delegate.Z);
        assertFalse(delegate.Y);

        T actionBar = new T();
        actionBar.menu = new androidx.appcompat.view.menu.n(activity);
        boolean[] prepared = {true};
        // A dynamic proxy implements Window.Callback. onCreatePanelMenu adds a "Pay" item and
        // returns true, onPreparePanel returns the prepared flag, and any other method gets false.
        actionBar.b = (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(), new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onCreatePanelMenu")) {
                        ((Menu) args[1]).add("Pay");
                        return true;
                    }
                    return method.getName().equals("onPreparePanel") && prepared[0];
                });
        new TaskRunnable(actionBar, 2).run();
        assertEquals(1, actionBar.menu.size());
        assertEquals("Pay", actionBar.menu.getItem(0).getTitle());
        // With preparation refused, the second run leaves the menu empty, so the item from the
        // first run is not kept.
        prepared[0] = false;
        new TaskRunnable(actionBar, 2).run();
        assertEquals(0, actionBar.menu.size());

        ActionBarOverlayLayout overlay = activity.findViewById(androidx.appcompat.R.id.decor_content_parent);
        View bar = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        new TaskRunnable(overlay, 3).run();
        // Advancing the main looper by a second lets whatever tag 3 started settle. The action-bar
        // container then sits one full height above its place.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(bar.getHeight() > 0);
        assertEquals(-bar.getHeight(), bar.getTranslationY(), 0.5f);

        // The parent records requestDisallowInterceptTouchEvent, so the test can see tag 4 on A0
        // around the child ask the parent to stop intercepting. The two invalidate entries come
        // first, which puts this entry at index 2.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                calls.add("disallow " + disallow);
            }
        };
        View child = new View(activity);
        parent.addView(child);
        new TaskRunnable(new A0(child), 4).run();
        assertEquals("disallow true", calls.get(2));

        SearchView search = new SearchView(activity);
        activity.setContentView(search);
        search.setIconified(false);
        search.findViewById(androidx.appcompat.R.id.search_src_text).requestFocus();
        // With the query field focused, tag 6 must leave the search plate background with
        // state_focused in its drawable state.
        new TaskRunnable(search, 6).run();
        int[] plateState = search.findViewById(androidx.appcompat.R.id.search_plate).getBackground().getState();
        assertTrue(java.util.Arrays.stream(plateState).anyMatch(state -> state == android.R.attr.state_focused));

        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);
        toolbar.getMenu().add("Help");
        new TaskRunnable(toolbar, 7).run();
        // Robolectric may leave the overflow menu pending, not yet shown, so either state passes.
        assertTrue(toolbar.isOverflowMenuShowing() || toolbar.isOverflowMenuShowPending());

        I0 popup = new I0();
        // This first run comes before popup.c is assigned and only has to finish without throwing.
        new TaskRunnable(popup, 5).run();
        popup.c = new y0(activity);
        new TaskRunnable(popup, 5).run();
        assertTrue(popup.c.listSelectionHidden);
        assertTrue(popup.c.isLayoutRequested());
    }

    @Test
    public void libraryCallbacksRunAsTagged() throws Exception {
        androidx.customview.widget.e dragHelper = new androidx.customview.widget.e();
        dragHelper.a = 2;
        new TaskRunnable(dragHelper, 8).run();
        assertEquals(0, dragHelper.a);

        // The lambda records "released", which is why the later whole-list check expects it first.
        new TaskRunnable((androidx.media3.exoplayer.upstream.m) () -> calls.add("released"), 9).run();

        r connection = new r();
        connection.f_2 = reason -> calls.add(reason);
        new TaskRunnable(new S(connection, 0), 10).run();
        // Only the ending of the reason is checked, and calls.get(1) is then reused in the
        // whole-list assert below.
        assertTrue(calls.get(1).endsWith(" disconnecting because it was signed out."));

        com.google.android.gms.tasks.l completion = new com.google.android.gms.tasks.l();
        // The callback records whether it runs while holding the lock on completion.c. The
        // expected "locked true" means tag 11 invokes it inside a block synchronized on that
        // object.
        completion.d = (b) () -> calls.add("locked " + Thread.holdsLock(completion.c));
        new TaskRunnable(completion, 11).run();
        assertEquals(List.of("released", calls.get(1), "locked true"), calls);

        // The indicator starts GONE with d_2 at 500. Tag 12 must make it visible and stamp
        // lastShowStartTime. Robolectric's clock stands still unless the looper is advanced, so
        // the exact equality with uptimeMillis holds.
        c indicator = new c(Robolectric.buildActivity(AppCompatActivity.class).get());
        indicator.setVisibility(View.GONE);
        indicator.d_2 = 500;
        new TaskRunnable(indicator, 12).run();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(SystemClock.uptimeMillis(), indicator.lastShowStartTime);
    }

    @Test
    public void databasePurgeCancelsEveryPendingWrite() {
        // The overrides of m and a record their arguments instead of dispatching them. The path is
        // compared with i.d by identity.
        com.google.firebase.database.core.o repo = new com.google.firebase.database.core.o() {
            @Override
            public void m(List events) {
                calls.add("events " + events.size());
            }

            @Override
            public void a(i path, int error) {
                calls.add("transactions " + (path == i.d) + " " + error);
            }
        };
        repo.i_2 = new com.cashfree.pg.image_caching.a(null, null, null, 0);
        repo.n_2 = new com.google.firebase.database.core.F(null);
        repo.c_2 = new q();
        // One pending put in n and one queued write in m_2, plus G set and a Disconnected state,
        // give the purge something to cancel.
        o put = new o();
        put.c = (status, error) -> calls.add("put " + status);
        l write = new l("o", new ArrayList(), null, (status, error) -> calls.add("write " + status));
        repo.c_2.n.put(1L, put);
        repo.c_2.m_2.add(write);
        repo.c_2.G = true;
        repo.c_2.h = com.google.firebase.database.connection.k.Disconnected;
        h database = new h("db");
        database.d = repo;
        new TaskRunnable(database, 13).run();
        // The expected order is m with an empty list, then a with the compared path and -25, then
        // write_canceled to the put and then to the write. Afterwards both queues are empty and G
        // is false.
        assertEquals(List.of("events 0", "transactions true -25", "put write_canceled", "write write_canceled"), calls);
        assertTrue(repo.c_2.n.isEmpty() && repo.c_2.m_2.isEmpty());
        assertFalse(repo.c_2.G);
    }

    @Test
    public void websocketConnectTimeoutOpenAndWriter() throws Exception {
        // Overriding e records "keep-alive" so the test can count its calls, and the later list
        // assert requires exactly one.
        t connection = new t() {
            @Override
            public void e() {
                calls.add("keep-alive");
            }
        };
        connection.j = new com.cashfree.pg.image_caching.a(null, null, null, 0);
        connection.a_3 = new t.Client();
        connection.a_3.b_2 = new e();
        // Tag 14 must move a_3.b_2 from its fresh state to DISCONNECTING.
        new TaskRunnable(connection, 14).run();
        assertEquals(d.DISCONNECTING, connection.a_3.b_2.a);

        // Tag 15 runs through k, whose c_2 points at the connection. It must cancel the pending
        // future h, set b_2 and call e once.
        connection.h = new CompletableFuture<Void>();
        k opened = new k(0, false);
        opened.c_2 = connection;
        new TaskRunnable(opened, 15).run();
        assertTrue(connection.h.isCancelled() && connection.b_2);
        assertEquals(List.of("keep-alive"), calls);

        com.google.firebase.database.tubesock.h writer = new com.google.firebase.database.tubesock.h();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        writer.f = Channels.newChannel(written);
        // Four one-byte frames are queued with c set and must be written in queue order, so the
        // output is bytes 1 to 4.
        for (byte frame = 1; frame <= 4; frame++) {
            writer.a.add(ByteBuffer.wrap(new byte[]{frame}));
        }
        writer.c = true;
        new TaskRunnable(writer, 16).run();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, written.toByteArray());

        writer.e_2 = new e();
        writer.e_2.a = d.CONNECTED;
        writer.e_2.c_2 = error -> calls.add(error.getMessage());
        // Every write to this channel throws. The error callback then gets "IO Exception", stored
        // at index 1 after keep-alive, and the state goes from CONNECTED to DISCONNECTED.
        writer.f = new WritableByteChannel() {
            @Override
            public int write(ByteBuffer source) throws IOException {
                throw new IOException("broken pipe");
            }

            @Override
            public boolean isOpen() {
                return true;
            }

            @Override
            public void close() {
            }
        };
        writer.a.add(ByteBuffer.wrap(new byte[]{5}));
        new TaskRunnable(writer, 16).run();
        assertEquals("IO Exception", calls.get(1));
        assertEquals(d.DISCONNECTED, writer.e_2.a);
    }
}
