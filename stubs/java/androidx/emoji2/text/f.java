// Stand-in for an obfuscated library holder whose c is a listener key.
package androidx.emoji2.text;

public class f {
    public Object c;
}
