// Stand-in for the standard library's obfuscated suspension marker: the real COROUTINE_SUSPENDED.
package kotlin.coroutines.intrinsics;

public final class a {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
