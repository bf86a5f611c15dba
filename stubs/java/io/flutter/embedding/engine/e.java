// Stand-in for an obfuscated library class that the crash report only holds as a field type.
package io.flutter.embedding.engine;

public class e {
}
