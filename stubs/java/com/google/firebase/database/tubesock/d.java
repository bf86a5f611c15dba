// Stand-in for Firebase Database's obfuscated websocket state.
package com.google.firebase.database.tubesock;

public enum d {
    NONE, CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
}
