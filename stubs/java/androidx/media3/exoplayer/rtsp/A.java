// Stand-in for media3's obfuscated RTSP message helper: the status line pattern b, the request
// line pattern a_3, the line separator h, method names and numbers, and the header parsers.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import androidx.media3.common.I;
import androidx.media3.exoplayer.audio.J;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class A {
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern a_3 = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String h = "\r\n";

    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE",
            "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT",
            "SETUP", "SET_PARAMETER", "TEARDOWN");
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");

    /** The name of method number. */
    public static String h(int method) {
        if (method < 1 || method >= METHODS.size()) {
            throw new IllegalArgumentException();
        }
        return METHODS.get(method);
    }

    /** The number of the method name. */
    public static int a(String name) {
        int method = METHODS.indexOf(name);
        if (method < 1) {
            throw new IllegalArgumentException(name);
        }
        return method;
    }

    /** The URI without its user info. */
    public static Uri f(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** The user info of the URI, or null. */
    public static String d(Uri uri) {
        return uri.getUserInfo();
    }

    /** The authentication scheme of a WWW-Authenticate header: a is 1 for Basic, 2 for Digest. */
    public static Authentication e(String header) throws I {
        if (header.startsWith("Digest ")) {
            return new Authentication(2, header);
        }
        if (header.startsWith("Basic ")) {
            return new Authentication(1, header);
        }
        throw I.b("Invalid WWW-Authenticate header " + header, null);
    }

    /** The method numbers that a Public header lists; none when it is absent. */
    public static List<Integer> b(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(a(name));
            }
        }
        return methods;
    }

    /** The id and the timeout of a Session header; the timeout is 60 s when absent. */
    public static J c(String header) throws I {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) {
            throw I.b(header, null);
        }
        String timeout = matcher.group(2);
        return new J(matcher.group(1), timeout == null ? 60_000L : Long.parseLong(timeout) * 1000L);
    }

    public static final class Authentication {
        public final int a;
        public final String b;

        Authentication(int scheme, String header) {
            this.a = scheme;
            this.b = header;
        }
    }
}
