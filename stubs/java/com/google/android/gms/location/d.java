// Stand-in for Play services' location settings response: a is its result, whose b holds the
// location settings states.
package com.google.android.gms.location;

public class d {
    /** A location settings result. */
    public static class Result {
        public f b;
    }

    public Result a = new Result();
}
