// Stand-in for firebase_core's Pigeon app options, as Dart sends them: API key (a), app id (b),
// sender id (c), project id (d), auth domain (e), database URL (f), storage bucket (g), tracking id
// (i).
package io.flutter.plugins.firebase.core;

public class l {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
}
