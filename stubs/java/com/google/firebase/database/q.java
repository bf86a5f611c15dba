// Stand-in for the Firebase database's obfuscated value event listener: j(error) when a read is
// cancelled, q(snapshot) when data arrives.
package com.google.firebase.database;

public interface q {
    void j(c error);

    void q(b snapshot);
}
