// Stand-in for androidx.core's obfuscated content-info builder interface.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c {
    void setExtras(Bundle extras);

    f build();

    void d(Uri linkUri);

    void g(int flags);
}
