package tls;

/** A TlsClient answer: whether the request succeeded, and the body that came back (or null). */
public final class TlsResponse {
    private final boolean successful;
    private final String body;

    public TlsResponse(boolean successful, String body) {
        this.successful = successful;
        this.body = body;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getBody() {
        return body;
    }
}
