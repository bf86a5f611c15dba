/*
 * Describes the Android OS by kernel and OS version. Equality compares only those two fields,
 * while hashCode and toString also fold in the build fingerprint and the fixed name Android.
 */
package com.payu.crashlogger.request

import android.os.Build

class OsInfo (
    val kernelVersion: String,
    val osVersion: String
) {

    override fun equals(other: Any?) = when {
        this === other -> {
            true
        }

        other is OsInfo -> {
            kernelVersion == other.kernelVersion && osVersion == other.osVersion
        }

        else -> {
            false
        }
    }

    /**
     * Equal objects still hash alike, since the fingerprint and name are constant within one
     * process.
     */
    override fun hashCode() = Build.FINGERPRINT.hashCode().run {
        31 * this + kernelVersion.hashCode()
    }.run {
        31 * this + OS.hashCode()
    }.run {
        31 * this + osVersion.hashCode()
    }

    override fun toString() = "Os(build=${Build.FINGERPRINT}, kernel_version=$kernelVersion, " +
            "name=$OS, version=$osVersion)"

    private companion object {

        private const val OS = "Android"
    }
}
