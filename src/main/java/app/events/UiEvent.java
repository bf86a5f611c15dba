package app.events;

/** Something that the payment screen's web view is told to do. */
public class UiEvent {
}
