package app.error;

/** The transaction result that the payment screen returns, and whether the payer cancelled. */
public final class ResultWrapper extends BaseHolder {
    public final String result;
    public final Boolean cancelled;

    public ResultWrapper(String result, Boolean cancelled) {
        this.result = result;
        this.cancelled = cancelled;
    }
}
