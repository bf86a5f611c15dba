// Stand-in for the Firebase database connection's states.
package com.google.firebase.database.connection;

public enum k {
    Disconnected, Connecting, Connected
}
