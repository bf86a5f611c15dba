// Stand-in for the Firebase database's obfuscated clock: the current time in milliseconds.
package com.google.firebase.database.core.utilities;

public interface a {
    long millis();
}
