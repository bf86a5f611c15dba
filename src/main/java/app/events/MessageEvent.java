package app.events;

/** A script for the payment page: the JavaScript text that the web view runs. */
public class MessageEvent extends UiEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
