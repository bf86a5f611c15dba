// Stand-in for an obfuscated material callback interface that DispatchingCallback lists; a type.
package com.google.android.material.chip;

public interface h {
}
