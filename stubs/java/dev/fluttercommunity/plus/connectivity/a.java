// Stand-in for connectivity_plus's obfuscated event sink: a sends an event to Dart.
package dev.fluttercommunity.plus.connectivity;

public interface a {
    void a(Object event);
}
