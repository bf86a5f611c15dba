package com.payu.payuanalytics.analytics.manager;

import android.content.Context;

import com.payu.ui.EventUploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The analytics events of one store: saved events in the file fileName and pending ones in the
 * preference file fileName under key. Its timer sends them (BrowserTimerTask tag 1); an upload
 * that went through removes them, a failed one keeps them for the next send.
 */
public final class AnalyticsDataManager {
    public final Context context;
    public final String fileName;
    public final String key;
    public volatile boolean isSending;
    public boolean hasPendingEvents;
    public Timer timer;
    public final EventUploadTask.Callback uploadCallback = uploaded -> {
        if (uploaded) {
            onSent();
        } else {
            onSendFailed();
        }
    };

    public AnalyticsDataManager(Context context, String fileName, String key) {
        this.context = context;
        this.fileName = fileName;
        this.key = key;
    }

    /** The text of the saved events file; "" when there is none. */
    public static String getSavedEvents(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** saved's events followed by pending's. */
    public JSONArray mergeEvents(JSONArray saved, JSONArray pending) throws JSONException {
        JSONArray merged = new JSONArray();
        for (int i = 0; i < saved.length(); i++) {
            merged.put(saved.get(i));
        }
        for (int i = 0; i < pending.length(); i++) {
            merged.put(pending.get(i));
        }
        return merged;
    }

    public void onSendFailed() {
        isSending = false;
    }

    private void onSent() {
        new File(context.getFilesDir(), fileName).delete();
        if (hasPendingEvents) {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).commit();
            hasPendingEvents = false;
        }
        isSending = false;
    }
}
