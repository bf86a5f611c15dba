package app.status;

/**
 * The payment page's state that goes with a redirect outcome (app.error.TypedValue).
 */
public class StatusType {
}
