// Stand-in for media3's obfuscated RTSP track timing from an RTP-Info header: RTP timestamp a_3,
// sequence number b, track URI c (resolved against the session URI).
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import androidx.media3.common.I;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses an RTP-Info header into one timing per comma-separated track; unknown attributes, bad
 * numbers or no url throw, absent seq or rtptime stay unset, relative urls append to the session
 * URI.
 */
public final class D {
    public final long a_3;
    public final int b;
    public final Uri c;

    D(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.a_3 = rtpTimestamp;
        this.b = sequenceNumber;
        this.c = uri;
    }

    public static List<D> a(Uri sessionUri, String header) throws I {
        List<D> timings = new ArrayList<>();
        for (String track : header.split(",")) {
            long rtpTimestamp = -9223372036854775807L;
            int sequenceNumber = -1;
            Uri uri = null;
            for (String attribute : track.trim().split(";")) {
                int equals = attribute.indexOf('=');
                if (equals < 0) {
                    throw I.b(attribute, null);
                }
                String name = attribute.substring(0, equals);
                String value = attribute.substring(equals + 1);
                try {
                    if (name.equals("url")) {
                        Uri url = Uri.parse(value);
                        uri = url.isAbsolute() || sessionUri == null ? url
                                : Uri.withAppendedPath(sessionUri, value);
                    } else if (name.equals("seq")) {
                        sequenceNumber = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTimestamp = Long.parseLong(value);
                    } else {
                        throw I.b(attribute, null);
                    }
                } catch (NumberFormatException e) {
                    throw I.b(attribute, e);
                }
            }
            if (uri == null) {
                throw I.b(track, null);
            }
            timings.add(new D(rtpTimestamp, sequenceNumber, uri));
        }
        return timings;
    }
}
