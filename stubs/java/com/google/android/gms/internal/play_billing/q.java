// Stand-in for an obfuscated gms type that the code only casts to.
package com.google.android.gms.internal.play_billing;

public class q {
}
