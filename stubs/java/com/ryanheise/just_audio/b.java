// Stand-in for an obfuscated just_audio plug-in type that holds a custom-tabs session (b).
package com.ryanheise.just_audio;

public final class b {
    public final Object b;

    public b(Object session) {
        this.b = session;
    }
}
