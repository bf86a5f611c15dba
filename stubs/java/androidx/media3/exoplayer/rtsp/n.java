// Stand-in for media3's obfuscated RTSP client: the session at URI h (user info j), its id k and
// timeout l, the state o (-1 closed, 0 init, 1 ready, 2 playing), the requests sent and not yet
// answered f (by CSeq), the request sender g, the message channel i (what goes on the wire), and
// the listener b, which a(client, error) tells of a failure: as the session listener (N) until the
// DESCRIBE answer gave the tracks (hasTracks), then as the playback listener (L).
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.util.SparseArray;

import androidx.appcompat.app.S;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class n {
    public final S b;
    public final Object c;
    public final Sender g = new Sender(this);
    public final SparseArray<B> f = new SparseArray<>();
    public final Channel i = new Channel();
    public Object a_3;
    public Uri h;
    public String j;
    public String k;
    public long l = 60_000L;
    public int o;
    public boolean q;
    public boolean hasTracks;
    public A.Authentication n;
    public m m;
    public long s = -9223372036854775807L;

    public n(S sessionListener, Uri uri, String userAgent) {
        this.b = sessionListener;
        this.c = userAgent;
        this.h = A.f(uri);
        this.j = A.d(uri);
    }

    public static void a(n client, Exception error) {
        if (client.hasTracks) {
            client.b.L(error instanceof androidx.media3.exoplayer.dash.a ? (androidx.media3.exoplayer.dash.a) error
                    : new androidx.media3.exoplayer.dash.a(error));
            return;
        }
        IOException cause = error instanceof IOException ? (IOException) error
                : new androidx.media3.exoplayer.dash.a(error);
        client.b.N(error.getMessage() == null ? "" : error.getMessage(), cause);
    }

    /** Goes on with the session once a track is set up; this client sets up no further tracks. */
    public void c() {
    }

    public static final class Sender {
        public final n d_2;
        public int b_2;
        private B last;

        Sender(n client) {
            this.d_2 = client;
        }

        public B j(int method, String sessionId, Map<String, String> headers, Uri uri) {
            com.payu.payuanalytics.analytics.network.a builder =
                    new com.payu.payuanalytics.analytics.network.a(d_2.c, sessionId, b_2++);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.c.add(new String[] {header.getKey(), header.getValue()});
            }
            return new B(uri, method, new o(builder));
        }

        public void o(B request) {
            d_2.f.put(Integer.parseInt(request.c.b("CSeq")), request);
            List<String> message = new ArrayList<>();
            message.add(A.h(request.b) + " " + request.a + " RTSP/1.0");
            Iterator<String> names = request.c.a_3.d.getKeys().x_3();
            while (names.hasNext()) {
                String name = names.next();
                for (String value : request.c.a_3.d(name)) {
                    message.add(name + ": " + value);
                }
            }
            message.add("");
            message.add("");
            d_2.i.c(message);
            last = request;
        }

        /** Sends the last request again under a new CSeq. */
        public void n() {
            o(j(last.b, d_2.k, Collections.emptyMap(), last.a));
        }
    }

    public static final class Channel {
        public final List<List<String>> a = new ArrayList<>();

        public void c(List<String> message) {
            a.add(message);
        }
    }
}
