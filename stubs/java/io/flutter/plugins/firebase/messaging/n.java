// Stand-in for an obfuscated Firebase Messaging plug-in type: c() is the work that a session's
// handler runs.
package io.flutter.plugins.firebase.messaging;

public interface n {
    void c();
}
