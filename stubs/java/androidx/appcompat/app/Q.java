// Stand-in for the Flutter embedding's key event responder callback (a host type): told whether
// the framework handled a key event.
package androidx.appcompat.app;

public interface Q {
    void f(boolean handled);
}
