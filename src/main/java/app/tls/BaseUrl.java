package app.tls;

/** The base URL of the payment API in each environment. */
public enum BaseUrl {
    API_PRODUCTION("https://api.gateway.example"),
    API_STAGE("https://api-stage.gateway.example"),
    SIMULATOR_UAT("https://simulator-uat.gateway.example"),
    SIMULATOR_STAGE("https://simulator-stage.gateway.example");

    public final String url;

    BaseUrl(String url) {
        this.url = url;
    }
}
