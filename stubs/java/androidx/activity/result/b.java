// Stand-in for androidx.activity's obfuscated ActivityResultCallback: receives a result (e), also as
// the library's ActivityResultCallback.
package androidx.activity.result;

public interface b extends ActivityResultCallback<Object> {
    void e(Object result);

    @Override
    default void onActivityResult(Object result) {
        e(result);
    }
}
