// Stand-in for Firebase messaging's obfuscated value source: a call that gives a value or throws.
package com.google.firebase.messaging;

public interface q {
    Object a() throws Exception;
}
