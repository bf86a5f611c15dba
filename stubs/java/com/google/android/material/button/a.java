// Stand-in for an obfuscated material callback interface.
package com.google.android.material.button;

public interface a {
}
