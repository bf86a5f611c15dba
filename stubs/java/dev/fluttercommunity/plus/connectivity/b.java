// Stand-in for connectivity_plus's obfuscated broadcast receiver: b is its event sink.
package dev.fluttercommunity.plus.connectivity;

public class b {
    public final a b;

    public b(a sink) {
        this.b = sink;
    }
}
