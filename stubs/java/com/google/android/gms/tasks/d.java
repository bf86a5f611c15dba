// Stand-in for Play services' task failure listener.
package com.google.android.gms.tasks;

public interface d {
    void onFailure(Exception exception);
}
