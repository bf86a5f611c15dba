// Stand-in for an obfuscated gms callback interface.
package com.google.android.gms.common.api.internal;

public interface l {
}
