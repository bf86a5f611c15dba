// Stand-in for the geolocator plug-in's obfuscated error codes.
package com.baseflow.geolocator.errors;

public enum b {
    errorWhileAcquiringPosition
}
