// Stand-in for the Flutter engine's basic message channel reply: receives the decoded reply.
package io.flutter.plugin.common;

public interface c {
    void h(Object reply);
}
