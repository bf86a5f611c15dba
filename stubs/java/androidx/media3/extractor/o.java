// Stand-in for an obfuscated library class that the crash report only holds as a field type.
package androidx.media3.extractor;

public class o {
}
