// Stand-in for the Firebase core plug-in's obfuscated class: c holds values by app name.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;

public class d {
    public static final HashMap c = new HashMap();
}
