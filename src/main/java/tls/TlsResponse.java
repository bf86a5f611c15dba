package tls;

/**
 * A TlsClient answer: whether the request succeeded, its HTTP status (0 when there was none), and the
 * body that came back (or null).
 */
public final class TlsResponse {
    private final boolean successful;
    private final int code;
    private final String body;

    public TlsResponse(boolean successful, int code, String body) {
        this.successful = successful;
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
