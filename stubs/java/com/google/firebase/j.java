// Stand-in for Firebase's app options (FirebaseOptions): application id, API key, database URL,
// tracking id, sender id, storage bucket and project id.
package com.google.firebase;

public final class j {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;

    public j(String applicationId, String apiKey, String databaseUrl, String trackingId, String senderId,
            String storageBucket, String projectId) {
        this.a = applicationId;
        this.b = apiKey;
        this.c = databaseUrl;
        this.d = trackingId;
        this.e = senderId;
        this.f = storageBucket;
        this.g = projectId;
    }
}
