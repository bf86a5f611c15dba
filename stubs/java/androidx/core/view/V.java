// Stand-in for androidx.core's view helpers (ViewCompat under its obfuscated name): g(view,
// payload) hands content to a view to receive (the real ViewCompat.performReceiveContent) and
// gives back what it did not take, or null.
package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

import java.util.WeakHashMap;

public final class V {
    public static WeakHashMap a;

    public static f g(View view, f payload) {
        ContentInfoCompat content;
        if (payload.a instanceof ContentInfoCompat) {
            content = (ContentInfoCompat) payload.a;
        } else {
            ContentInfo info = (ContentInfo) ((com.payu.payuanalytics.analytics.network.a) payload.a).target;
            content = new ContentInfoCompat.Builder(info.getClip(), info.getSource()).setFlags(info.getFlags())
                    .setLinkUri(info.getLinkUri()).setExtras(info.getExtras()).build();
        }
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, content);
        return remaining == null ? null : new f(remaining);
    }
}
