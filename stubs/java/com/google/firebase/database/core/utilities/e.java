// Stand-in for firebase database's obfuscated tree visitor.
package com.google.firebase.database.core.utilities;

public interface e {
    Object m(com.google.firebase.database.core.i path, Object value, Object accumulator);
}
