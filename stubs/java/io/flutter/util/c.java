// Stand-in for the Flutter engine's obfuscated view predicate.
package io.flutter.util;

import android.view.View;

public interface c {
    boolean a(View view);
}
