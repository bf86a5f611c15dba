// Stand-in for firebase_core's answer to a Dart call: which call it answers (a), the answer list
// (b) and the Pigeon reply that sends it (c).
package io.flutter.plugins.firebase.core;

import java.util.ArrayList;

public final class g {
    public final int a;
    public final ArrayList<Object> b;
    public final io.flutter.plugin.common.c c;

    public g(int kind, ArrayList<Object> answer, io.flutter.plugin.common.c reply) {
        this.a = kind;
        this.b = answer;
        this.c = reply;
    }
}
