// Stand-in for the obfuscated name of the custom-tabs service interface (androidx.browser's
// ICustomTabsService); b is its binder descriptor.
package android.support.customtabs;

import android.os.IInterface;

public interface d extends IInterface {
    String b = "android.support.customtabs.ICustomTabsService";
}
