// TEMPORARY stand-in for src/main/java/com/valdano/intent/sdk/ui/b2bPg/B2bPgActivity.kt (the
// payment screen's issue) until that file is in the build: the activity type and the static j that
// ViewStateObserver kind 3 reads. Delete this file when B2bPgActivity.kt is brought in.
package com.valdano.intent.sdk.ui.b2bPg;

import androidx.appcompat.app.AppCompatActivity;

public class B2bPgActivity extends AppCompatActivity {
    public static int j;
}
