// Stand-in for an obfuscated helper: the task description of a colour and a label.
package com.ryanheise.audio_session;

import android.app.ActivityManager;

public final class a {
    public static ActivityManager.TaskDescription b(int color, String label) {
        return new ActivityManager.TaskDescription.Builder().setLabel(label).setPrimaryColor(color).build();
    }
}
