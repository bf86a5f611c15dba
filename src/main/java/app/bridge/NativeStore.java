package app.bridge;

/** The page's "NativeStore" JavaScript object. */
public final class NativeStore {
}
