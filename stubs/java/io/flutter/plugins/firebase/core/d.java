// Stand-in for the firebase_core Flutter plug-in's obfuscated class: its application context (a)
// and, by app name, the custom auth domains that Dart passed (c).
package io.flutter.plugins.firebase.core;

import android.content.Context;

import java.util.HashMap;

public class d {
    public static final HashMap c = new HashMap();
    public Context a;
}
