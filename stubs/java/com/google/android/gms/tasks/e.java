// Stand-in for Play services' task success listener.
package com.google.android.gms.tasks;

public interface e {
    void onSuccess(Object result);
}
