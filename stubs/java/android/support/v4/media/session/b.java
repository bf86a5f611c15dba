// Stand-in for media-compat's obfuscated session helper: q gives a Bundle that reads with this
// library's class loader, or null when its contents cannot be read.
package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.Bundle;

public final class b {
    public static Bundle q(Bundle bundle) {
        bundle.setClassLoader(b.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            return null;
        }
    }
}
