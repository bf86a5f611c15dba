package app.webview;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.google.android.gms.common.wrappers.a;
import com.google.android.gms.dynamite.f;

public final class ConsoleLogChromeClient extends WebChromeClient {
    public final int mode;

    public ConsoleLogChromeClient(int i) {
        this.mode = i;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Only mode 0 writes console output to logcat; any other mode keeps WebChromeClient's
        // default handling.
        switch (this.mode) {
            case 0:
                ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
                // A null level maps to -1, which matches no branch below, so such messages are
                // never logged.
                int i = messageLevel == null ? -1 : ConsoleLevelMapping.$SwitchMap$android$webkit$ConsoleMessage$MessageLevel[messageLevel.ordinal()];
                // Index 1 and 5 log at info, 2 at error, 3 at debug, 4 at warning; any other index
                // logs nothing.
                if (i != 1) {
                    if (i == 2) {
                        String message = consoleMessage.message();
                        Integer numValueOf = Integer.valueOf(consoleMessage.lineNumber());
                        String sourceId = consoleMessage.sourceId();
                        // getClass() forces a NullPointerException here if a.c is null, before the
                        // flag is read.
                        a.c.getClass();
                        if (a.c.loggingEnabled) {
                            Log.e("WV_CONSOLE" + "_PPE", f.c(message, sourceId, numValueOf));
                        }
                    } else if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                String message2 = consoleMessage.message();
                                Integer numValueOf2 = Integer.valueOf(consoleMessage.lineNumber());
                                String sourceId2 = consoleMessage.sourceId();
                                a.c.getClass();
                                if (a.c.loggingEnabled) {
                                    Log.i("WV_CONSOLE" + "_PPE", f.c(message2, sourceId2, numValueOf2));
                                }
                            }
                        } else {
                            String message3 = consoleMessage.message();
                            Integer numValueOf3 = Integer.valueOf(consoleMessage.lineNumber());
                            String sourceId3 = consoleMessage.sourceId();
                            a.c.getClass();
                            if (a.c.loggingEnabled) {
                                Log.w("WV_CONSOLE" + "_PPE", f.c(message3, sourceId3, numValueOf3));
                            }
                        }
                    } else {
                        String message4 = consoleMessage.message();
                        Integer numValueOf4 = Integer.valueOf(consoleMessage.lineNumber());
                        String sourceId4 = consoleMessage.sourceId();
                        a.c.getClass();
                        if (a.c.loggingEnabled) {
                            Log.d("WV_CONSOLE" + "_PPE", f.c(message4, sourceId4, numValueOf4));
                        }
                    }
                } else {
                    String message5 = consoleMessage.message();
                    Integer numValueOf5 = Integer.valueOf(consoleMessage.lineNumber());
                    String sourceId5 = consoleMessage.sourceId();
                    a.c.getClass();
                    if (a.c.loggingEnabled) {
                        Log.i("WV_CONSOLE" + "_PPE", f.c(message5, sourceId5, numValueOf5));
                    }
                }
                // Returning false marks the message as unhandled, so the WebView may still report
                // it itself.
                return false;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }
}
