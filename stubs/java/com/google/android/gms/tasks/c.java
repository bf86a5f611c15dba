// Stand-in for Play services' task completion listener.
package com.google.android.gms.tasks;

public interface c {
    void o(Task task);
}
