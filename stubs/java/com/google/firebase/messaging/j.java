// Stand-in for Firebase messaging's obfuscated intent handler.
package com.google.firebase.messaging;

import android.content.Intent;

public interface j {
    void a(Intent intent);
}
