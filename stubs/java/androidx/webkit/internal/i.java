// Stand-in for androidx.webkit's obfuscated provider of the webkit-to-compat converter.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface i {
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
