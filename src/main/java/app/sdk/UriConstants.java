package app.sdk;

import android.net.Uri;

public final class UriConstants {
    /** The URI that the UPI payment apps handle. */
    public static final Uri triggerUri = Uri.parse("upi://pay");

    private UriConstants() {
    }
}
