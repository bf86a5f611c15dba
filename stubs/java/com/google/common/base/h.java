// Stand-in for guava's obfuscated joiner: b(parts) joins them with the separator.
package com.google.common.base;

import java.util.List;

public final class h {
    private final String separator;

    public h(String separator) {
        this.separator = separator;
    }

    public String b(List<?> parts) {
        StringBuilder joined = new StringBuilder();
        for (int index = 0; index < parts.size(); index++) {
            if (index > 0) {
                joined.append(separator);
            }
            joined.append(parts.get(index));
        }
        return joined.toString();
    }
}
