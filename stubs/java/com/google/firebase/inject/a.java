// Stand-in for firebase-components' obfuscated deferred handler: told once the provider is ready.
package com.google.firebase.inject;

public interface a {
    void c(b provider);
}
