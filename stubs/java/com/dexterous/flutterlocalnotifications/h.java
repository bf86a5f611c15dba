// Stand-in for an obfuscated local-notifications plug-in callback interface.
package com.dexterous.flutterlocalnotifications;

public interface h {
}
