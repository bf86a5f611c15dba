// Stand-in for support-compat's obfuscated result receiver stub; f is its send transaction code.
package android.support.v4.os;

import android.os.IBinder;

public final class c {
    public static final int f = IBinder.FIRST_CALL_TRANSACTION;
}
