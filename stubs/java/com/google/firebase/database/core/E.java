// Stand-in for the Firebase database's obfuscated listen provider: f stops listening to a query.
package com.google.firebase.database.core;

public interface E {
    void f(com.google.firebase.database.core.view.j query);
}
