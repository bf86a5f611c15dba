package app.dispatch;

/** Receives the result of a background lookup, such as the advertising id. */
public interface CallbackDispatcher {
    void invoke(Object result);
}
