// Stand-in for androidx.core's obfuscated API 31 helpers of ContentInfo.Builder, handed on to the
// framework.
package androidx.core.app;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class x {
    public static ContentInfo.Builder i(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void v(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void u(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void t(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
