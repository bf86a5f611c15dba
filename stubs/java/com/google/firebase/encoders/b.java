// Stand-in for firebase-encoders' EncodingException.
package com.google.firebase.encoders;

public final class b extends RuntimeException {
    public b(String message) {
        super(message);
    }
}
