// Stand-in for the notifications plug-in's obfuscated permission result callback.
package com.dexterous.flutterlocalnotifications;

public interface h {
    void o();

    void y(boolean granted);
}
