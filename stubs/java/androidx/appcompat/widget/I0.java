// Stand-in for appcompat's obfuscated list popup: c is its drop-down list, null until it shows.
package androidx.appcompat.widget;

public class I0 {
    public y0 c;
}
