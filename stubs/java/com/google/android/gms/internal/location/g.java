// Stand-in for gms's obfuscated location listener holder: f is its registration.
package com.google.android.gms.internal.location;

public class g {
    public final listeners.ListenerRegistration f;

    public g(listeners.ListenerRegistration registration) {
        this.f = registration;
    }
}
