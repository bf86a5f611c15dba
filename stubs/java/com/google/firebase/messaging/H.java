// Stand-in for firebase-messaging's service bind request: the completion source (b) of the task
// that ends when the request has been handled.
package com.google.firebase.messaging;

public final class H {
    public final com.google.android.gms.tasks.h b = new com.google.android.gms.tasks.h();
}
