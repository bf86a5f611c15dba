// Stand-in for the Firebase database's pair: b is its second value.
package com.google.firebase.database.core.utilities;

public class g {
    public final Object a;
    public final Object b;

    public g(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
