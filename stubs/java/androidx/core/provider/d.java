// Stand-in for androidx.core's task of a font request (a Callable under its obfuscated name).
package androidx.core.provider;

public interface d {
    Object call() throws Exception;
}
