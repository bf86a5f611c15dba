// Stand-in for the obfuscated notification builder, handed on to androidx's
// NotificationCompat.Builder: title e, text f, small icon G.icon, content intent g, priority k,
// flags through c(flag, on).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class w {
    public CharSequence e;
    public CharSequence f;
    public final Notification G = new Notification();
    public PendingIntent g;
    public int k;
    private final NotificationCompat.Builder builder;

    public w(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    /** The text as a notification shows it: at most 5120 characters. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets or clears a Notification flag (2: ongoing). */
    public void c(int flag, boolean on) {
        G.flags = on ? G.flags | flag : G.flags & ~flag;
    }

    public Notification a() {
        return builder.setContentTitle(e).setContentText(f).setSmallIcon(G.icon).setContentIntent(g)
                .setPriority(k).setOngoing((G.flags & Notification.FLAG_ONGOING_EVENT) != 0).build();
    }
}
