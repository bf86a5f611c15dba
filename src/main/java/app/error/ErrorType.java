package app.error;

/** The status that a JavaScript bridge answer gives the payment page. */
public enum ErrorType {
    APP_INTENT_LAUNCH_SUCCESS,
    APP_INTENT_LAUNCH_FAILED,
    GENERIC_EXCEPTION,
    RESULT_CANCELLED,
    RESULT_OK
}
