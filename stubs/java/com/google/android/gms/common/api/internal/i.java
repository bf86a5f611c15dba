// Stand-in for gms's obfuscated listener key.
package com.google.android.gms.common.api.internal;

public class i {
}
