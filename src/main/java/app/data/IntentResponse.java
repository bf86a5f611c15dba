package app.data;

import android.content.Intent;

/** What a payment app returns in its result: the "response" extra of its data. */
public final class IntentResponse {
    private final String response;

    private IntentResponse(String response) {
        this.response = response;
    }

    /** The response in data, or null when there is none. */
    public static IntentResponse fromIntent(Intent data) {
        String response = data == null ? null : data.getStringExtra("response");
        return response == null ? null : new IntentResponse(response);
    }

    @Override
    public String toString() {
        return response;
    }
}
