// Stand-in for firebase-database's Android auth token provider: the reference (c) to the auth
// provider that it uses once one is available.
package com.google.firebase.database.android;

import java.util.concurrent.atomic.AtomicReference;

public final class b {
    public final AtomicReference<Object> c = new AtomicReference<>();
}
