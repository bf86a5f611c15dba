// Stand-in for media-compat's obfuscated MediaDescription media URI accessor, handed on to the
// framework MediaDescription.
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class b {
    public static Uri a(MediaDescription description) {
        return description.getMediaUri();
    }
}
