// Stand-in for the Firebase database plug-in's obfuscated call: a runs it.
package io.flutter.plugins.firebase.database;

public interface e {
    Object e_2 = null;

    void a() throws Exception;
}
