// Stand-in for the Flutter engine's obfuscated renderer type (a type only).
package io.flutter.util;

public interface b {
}
