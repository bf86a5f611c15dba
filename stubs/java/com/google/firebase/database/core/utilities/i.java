// Stand-in for the Firebase database's obfuscated predicate.
package com.google.firebase.database.core.utilities;

public interface i {
    boolean p(Object value);
}
