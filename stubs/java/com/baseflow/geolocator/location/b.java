// Stand-in for the geolocator plug-in's obfuscated location callback: its options a and the
// location client c with the callbacks that receive positions and errors.
package com.baseflow.geolocator.location;

import android.location.Location;

public class b {
    public final Options a;
    public final Client c;

    public b(Options options, Client client) {
        this.a = options;
        this.c = client;
    }

    /** The options: b whether MSL altitude is used. */
    public static class Options {
        public final boolean b;

        public Options(boolean useMslAltitude) {
            this.b = useMslAltitude;
        }
    }

    /** A receiver of a location. */
    public interface Receiver {
        void a(Location location);
    }

    /** A receiver of an error. */
    public interface Errors {
        void b(com.baseflow.geolocator.errors.b error);
    }

    /** The provider client: d(callback) removes the callback's updates. */
    public interface Updates {
        void d(Object callback);
    }

    /** The location client: position callback h, listener d, error callback g, provider c_2, its callback b_2. */
    public static class Client {
        public Receiver h;
        public Receiver d;
        public Errors g;
        public Updates c_2;
        public Object b_2;
    }
}
