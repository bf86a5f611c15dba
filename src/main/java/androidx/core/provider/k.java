/*
 * Packages deferred work from several libraries as a Runnable: kind selects the action, and the
 * fields b, c and d carry its inputs, with casts that differ by kind. Kind 0 calls a d and posts
 * its result with an e to a Handler; kinds 1 to 3 forward to static helpers on y; kind 4 sends a
 * request about a cloud message's id; kind 5 steps an app bar fling; kind 6 sends or queues an "o"
 * request on a database connection; kind 7 emits a socket event; any other kind runs an sqflite
 * step.
 */
package androidx.core.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.appcompat.app.S;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.extractor.o;

import com.android.billingclient.api.y;
import com.google.android.gms.cloudmessaging.m;
import com.google.android.gms.cloudmessaging.n;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.l;
import com.google.firebase.database.connection.q;
import com.google.firebase.database.snapshot.v;
import com.payu.india.Model.e0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

public final class k
implements Runnable {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    /**
     * Leaves b, c and d null, so they must be set before run; kind 0 then expects a d in b, an e
     * in c and a Handler in d.
     */
    public k() {
        this.kind = 0;
    }

    public k(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    /**
     * Fills the same slots from a different argument order; flag is ignored.
     */
    public k(Object third, Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.d = third;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Runs l.a on the database and item while holding l.f, then answers the channel
                // result with null outside the lock.
                synchronized (com.tekartik.sqflite.l.f) {
                    com.tekartik.sqflite.l.a((com.tekartik.sqflite.l) this.d, (com.tekartik.sqflite.e) this.b);
                }
                ((io.flutter.embedding.engine.systemchannels.n) this.c).a(null);
                return;
            }
            case 7: {
                // Event names found in n.k go to n.j with the raw arguments instead of being
                // packed into a packet.
                if (com.payu.socketverification.socketclient.client.n.k.containsKey((String) this.b)) {
                    com.payu.socketverification.socketclient.client.n.j((com.payu.socketverification.socketclient.client.n) this.d,
                            (String) this.b, (Object[]) this.c);
                } else {
                    // The packet data is the event name followed by every argument, hence one
                    // extra slot.
                    int capacity = ((Object[]) this.c).length + 1;
                    ArrayList list = new ArrayList<>(capacity);
                    list.add((String) this.b);
                    list.addAll(Arrays.asList((Object[]) this.c));
                    JSONArray array = new JSONArray();
                    int size = list.size();
                    int index = 0;
                    int position = 0;
                    while (position < size) {
                        Object item = list.get(position);
                        position++;
                        array.put(item);
                    }
                    // Type 5 when hasbinary.a reports binary content in the array, otherwise 2.
                    int packetType = com.payu.socketverification.socketclient.hasbinary.a.a(array) ? 5 : 2;
                    com.payu.socketverification.socketclient.parser.b packet = new com.payu.socketverification.socketclient.parser.b(packetType,
                            array);
                    // A trailing acknowledgement callback is registered and left out of the packet data.
                    if (list.get(list.size() - 1) instanceof com.payu.socketverification.socketclient.client.m) {
                        com.payu.socketverification.socketclient.client.n.j.fine(String.format("emitting packet with ack id %d",
                                Integer.valueOf(((com.payu.socketverification.socketclient.client.n) this.d).c)));
                        com.payu.socketverification.socketclient.client.n socket = (com.payu.socketverification.socketclient.client.n) this.d;
                        // The ack is stored and the packet id set from the same value of c before
                        // it is incremented: with c at 4 and arguments (x, ack), the array [name,
                        // x, ack] is trimmed to [name, x], the ack is kept under 4, the packet id
                        // becomes 4 and c becomes 5.
                        socket.f.put(socket.c, (com.payu.socketverification.socketclient.client.m) list.remove(list.size() - 1));
                        int lastIndex = array.length() - 1;
                        JSONArray trimmed = new JSONArray();
                        for (; index < array.length(); index++) {
                            if (index != lastIndex) {
                                Object element = null;
                                try {
                                    element = array.get(index);
                                } catch (JSONException exception) {}
                                trimmed.put(element);
                            }
                        }
                        packet.d = trimmed;
                        packet.b = ((com.payu.socketverification.socketclient.client.n) this.d).c++;
                    }
                    // When the socket's b flag is set the packet takes socket.d in its c field and
                    // goes to e.i at once; otherwise it waits in the socket's list i.
                    if (((com.payu.socketverification.socketclient.client.n) this.d).b) {
                        com.payu.socketverification.socketclient.client.n socket = (com.payu.socketverification.socketclient.client.n) this.d;
                        packet.c = socket.d;
                        socket.e.i(packet);
                    } else {
                        ((com.payu.socketverification.socketclient.client.n) this.d).i.add(packet);
                    }
                }
                return;
            }
            case 6: {
                com.google.android.gms.common.internal.k holder = (com.google.android.gms.common.internal.k) this.d;
                com.google.firebase.database.core.o repo = (com.google.firebase.database.core.o) holder.b_2;
                com.google.firebase.database.core.i path = (com.google.firebase.database.core.i) holder.c_2;
                v node = (v) this.b;
                com.google.firebase.database.core.utilities.l entry = (com.google.firebase.database.core.utilities.l) ((com.google.firebase.database.core.utilities.g) this.c).b;
                q connection = repo.c_2;
                ArrayList list = path.e();
                Object value = node.t(true);
                e0 listener = new e0(repo, path, node, entry, 10);
                // G is set before sending; a connection in the Connected state sends the "o"
                // request now, any other state appends it to m_2, and b() is called in both cases.
                connection.G = true;
                if (connection.h == com.google.firebase.database.connection.k.Connected) {
                    connection.l("o", list, value, listener);
                } else {
                    connection.m_2.add(new com.google.firebase.database.connection.l("o", list, value, listener));
                }
                connection.b();
                return;
            }
            case 5: {
                CoordinatorLayout parent = (CoordinatorLayout) this.b;
                l behavior = (l) this.d;
                View child = (View) this.c;
                // Nothing happens when the child is null or no scroller exists.
                if (child != null) {
                    OverScroller scroller = behavior.d_2;
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            behavior.e(parent, child, behavior.d_2.getCurrY());
                            // Reposting itself makes this runnable run again on each animation
                            // frame until the scroller reports it has finished, after which the
                            // else branch runs once.
                            child.postOnAnimation(this);
                        } else {
                            // Snaps to a child and, for a lift-on-scroll bar, updates its lifted
                            // state.
                            AppBarLayout layout = (AppBarLayout) child;
                            behavior.j(parent, layout);
                        }
                    }
                }
                return;
            }
            case 4: {
                com.google.android.gms.cloudmessaging.a message = (com.google.android.gms.cloudmessaging.a) this.c;
                Intent intent = message.a;
                String messageId = intent.getStringExtra("google.message_id");
                // The id comes from google.message_id, falling back to message_id; null and empty
                // both count as missing.
                boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id")
                        : messageId);
                Integer productId = null;
                com.google.android.gms.tasks.o task;
                if (empty) {
                    // With no id no request is sent; a task from wrappers.a.m(null) is used so the
                    // listener below is still attached.
                    task = com.google.android.gms.common.wrappers.a.m(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent idIntent = message.a;
                    String googleMessageId = idIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            googleMessageId == null ? idIntent.getStringExtra("message_id") : googleMessageId);
                    Intent productIntent = message.a;
                    if (productIntent.hasExtra("google.product_id")) {
                        // The product id is read only when the extra exists, so a missing extra
                        // stays out of the bundle instead of becoming 0.
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context = (Context) this.b;
                    bundle.putBoolean("supports_message_handled", true);
                    n messenger = n.c(context);
                    int requestId;
                    synchronized (messenger) {
                        // Incremented under the messenger's lock so concurrent callers get
                        // distinct request ids, for example 7 then 8.
                        requestId = messenger.a++;
                    }
                    task = messenger.d(new m(requestId, 2, bundle, 0));
                }
                CountDownLatch latch = (CountDownLatch) this.d;
                // Both branches end by attaching a listener that holds the latch, run on h.b.
                task.h(com.google.android.gms.cloudmessaging.h.b,
                        new com.payu.payuanalytics.analytics.network.a(latch, 14));
                return;
            }
            case 3: {
                // Kinds 1 to 3 pass b, c and d unchanged to y's static helpers.
                y.S((y) this.b, (o) this.c, (io.flutter.plugins.inapppurchase.k) this.d);
                return;
            }
            case 2: {
                y.T((y) this.b, (com.android.billingclient.api.f) this.c, (io.flutter.plugins.inapppurchase.k) this.d);
                return;
            }
            case 1: {
                y.U((y) this.b, (S) this.c, (androidx.media3.exoplayer.analytics.b) this.d);
                return;
            }
            case 0:
        }
        Object result = null;
        try {
            // The callback is delivered on the Handler's thread rather than the one running this
            // task, paired with whatever the call returned.
            result = ((d) this.b).call();
        }
        catch (Exception exception) {
            // A failed call posts a null result.
        }
        e callback = (e) this.c;
        ((Handler) this.d).post(new com.payu.socketverification.socket.d(6, callback, result, false));
    }
}
