// Stand-in for firebase-components' registrar interface: the components that a library registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<b<?>> getComponents();
}
