// Stand-in for the activity library's obfuscated back-press dispatcher, handed on to androidx's
// OnBackPressedDispatcher: an observer added for the back invoker becomes one of its callbacks.
package androidx.activity;

public class s {
    public final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();

    public static void _access$addObserverForBackInvoker(s invoker, L observer) {
        invoker.dispatcher.addCallback(observer);
    }
}
