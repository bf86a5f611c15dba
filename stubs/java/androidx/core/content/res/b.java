// Stand-in for androidx.core's font callback (ResourcesCompat.FontCallback under its obfuscated name):
// h(reason) when a font fails to load, i(typeface) when it has loaded.
package androidx.core.content.res;

import android.graphics.Typeface;

public abstract class b {
    public abstract void h(int reason);

    public abstract void i(Typeface typeface);
}
