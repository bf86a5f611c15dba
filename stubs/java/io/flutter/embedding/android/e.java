// Stand-in for the Flutter embedding's obfuscated host delegate type.
package io.flutter.embedding.android;

public interface e {
}
