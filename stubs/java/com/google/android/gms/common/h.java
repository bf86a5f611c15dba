// Stand-in for Google Play services' repairable error.
package com.google.android.gms.common;

public class h extends Exception {
}
