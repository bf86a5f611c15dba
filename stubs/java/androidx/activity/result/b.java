// Stand-in for androidx.activity's obfuscated ActivityResultCallback: receives a result.
package androidx.activity.result;

public interface b {
    void e(Object result);
}
