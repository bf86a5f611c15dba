// Stand-in for the geolocator plug-in's obfuscated error codes, with their descriptions.
package com.baseflow.geolocator.errors;

public enum b {
    locationServicesDisabled("Location services are disabled."),
    errorWhileAcquiringPosition("An unexpected error occurred while trying to acquire the device's position.");

    private final String description;

    b(String description) {
        this.description = description;
    }

    public String toDescription() {
        return description;
    }
}
