// Stand-in for an obfuscated I/O helper: closes quietly.
package org.apache.commons.io;

import java.io.Closeable;
import java.io.IOException;

public final class a {
    public static void a(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
