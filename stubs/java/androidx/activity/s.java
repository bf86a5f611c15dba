// Stand-in for the activity library's obfuscated back-press dispatcher, handed on to androidx's
// OnBackPressedDispatcher: an observer added for the back invoker becomes one of its callbacks.
package androidx.activity;

public class s extends OnBackPressedDispatcher {
    public static void _access$addObserverForBackInvoker(s dispatcher, L observer) {
        dispatcher.addCallback(observer);
    }
}
