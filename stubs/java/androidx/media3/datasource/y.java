// Stand-in for an obfuscated media3 data source exception.
package androidx.media3.datasource;

public class y extends java.io.IOException {
}
