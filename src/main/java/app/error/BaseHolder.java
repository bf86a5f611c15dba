package app.error;

/**
 * Base of the values that the payment screen's result LiveData carries.
 */
public abstract class BaseHolder {
}
