// Stand-in for androidx.core's content-info builder below API 31: the clip b_2 and its source c,
// with flags, link and extras; build() makes the content info (androidx.core's ContentInfoCompat).
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class d implements c {
    public ClipData b_2;
    public int c;
    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public f build() {
        return new f(new ContentInfoCompat.Builder(b_2, c).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build());
    }

    @Override
    public void d(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void g(int flags) {
        this.flags = flags;
    }
}
