// Stand-in for media3's obfuscated invalid-response-code exception.
package androidx.media3.datasource;

public class t extends java.io.IOException {
}
