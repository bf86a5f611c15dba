// Stand-in for the Flutter engine's Dart executor as the code names it: a binary messenger over
// the engine's messenger, through S's messenger delegate.
package androidx.appcompat.view;

public class l extends androidx.appcompat.app.S {
    public l(io.flutter.embedding.engine.dart.h messenger) {
        super(messenger, 0);
    }
}
