// Stand-in for the Firebase database's repo: c_2 is its connection to the server.
package com.google.firebase.database.core;

public class o {
    public com.google.firebase.database.connection.q c_2;
}
