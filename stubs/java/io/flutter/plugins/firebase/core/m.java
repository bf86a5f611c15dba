// Stand-in for firebase_core's Pigeon initialize answer: the app's name (a) and its options (b).
package io.flutter.plugins.firebase.core;

public class m {
    public final String a;
    public final l b;

    public m(String name, l options) {
        this.a = name;
        this.b = options;
    }
}
