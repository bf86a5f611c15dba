// Stand-in for support-compat's obfuscated result receiver interface; d is its binder descriptor.
package android.support.v4.os;

import android.os.IInterface;

public interface b extends IInterface {
    String d = "android.support.v4.os.IResultReceiver";
}
