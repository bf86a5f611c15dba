// Stand-in for media3's obfuscated util: a_3 is the device's SDK level, K(ms) turns milliseconds
// into microseconds and keeps the unset time (-9223372036854775807) as it is; k clamps a value.
package androidx.media3.common.util;

import android.os.Build;

public final class u {
    public static final int a_3 = Build.VERSION.SDK_INT;

    public static long K(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000L;
    }

    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** Parses an xs:dateTime to milliseconds since the epoch. */
    public static long N(String value) throws androidx.media3.common.I {
        try {
            String text = value.endsWith("Z") || value.matches(".*[+-]\\d\\d:\\d\\d$") ? value : value + "Z";
            return java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException | NullPointerException e) {
            throw androidx.media3.common.I.a(e, "Invalid date/time format: " + value);
        }
    }

    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
