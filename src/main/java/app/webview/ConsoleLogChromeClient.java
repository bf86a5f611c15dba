/*
 * Forwards a WebView's JavaScript console messages to Logcat under the tag WV_CONSOLE_PPE when
 * mode is 0, choosing the log priority from the message level. The logged text comes from
 * f.consoleMessage, given the message, its source id and its line number. Nothing is written
 * unless a.c.loggingEnabled is true, and that flag is read again for every message, so changing it
 * takes effect on the next console call. Any other mode keeps WebChromeClient's default handling.
 */
package app.webview;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.google.android.gms.common.wrappers.a;
import com.google.android.gms.dynamite.f;

public final class ConsoleLogChromeClient extends WebChromeClient {
    public final int mode;

    public ConsoleLogChromeClient(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 0:
                ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
                // The level is looked up by ordinal in ConsoleLevelMapping's table. Table values 1
                // and 5 log at info, 2 at error, 3 at debug and 4 at warning. A null level gives
                // -1, which, like any other unmatched value, logs nothing.
                int level = messageLevel == null ? -1 : ConsoleLevelMapping.$SwitchMap$android$webkit$ConsoleMessage$MessageLevel[messageLevel.ordinal()];
                if (level != 1) {
                    if (level == 2) {
                        String message = consoleMessage.message();
                        Integer lineNumber = Integer.valueOf(consoleMessage.lineNumber());
                        String sourceId = consoleMessage.sourceId();
                        a.c.getClass();
                        if (a.c.loggingEnabled) {
                            Log.e("WV_CONSOLE" + "_PPE", f.consoleMessage(message, sourceId, lineNumber));
                        }
                    } else if (level != 3) {
                        if (level != 4) {
                            if (level == 5) {
                                String message = consoleMessage.message();
                                Integer lineNumber = Integer.valueOf(consoleMessage.lineNumber());
                                String sourceId = consoleMessage.sourceId();
                                a.c.getClass();
                                if (a.c.loggingEnabled) {
                                    Log.i("WV_CONSOLE" + "_PPE", f.consoleMessage(message, sourceId, lineNumber));
                                }
                            }
                        } else {
                            String message = consoleMessage.message();
                            Integer lineNumber = Integer.valueOf(consoleMessage.lineNumber());
                            String sourceId = consoleMessage.sourceId();
                            a.c.getClass();
                            if (a.c.loggingEnabled) {
                                Log.w("WV_CONSOLE" + "_PPE", f.consoleMessage(message, sourceId, lineNumber));
                            }
                        }
                    } else {
                        String message = consoleMessage.message();
                        Integer lineNumber = Integer.valueOf(consoleMessage.lineNumber());
                        String sourceId = consoleMessage.sourceId();
                        a.c.getClass();
                        if (a.c.loggingEnabled) {
                            Log.d("WV_CONSOLE" + "_PPE", f.consoleMessage(message, sourceId, lineNumber));
                        }
                    }
                } else {
                    String message = consoleMessage.message();
                    Integer lineNumber = Integer.valueOf(consoleMessage.lineNumber());
                    String sourceId = consoleMessage.sourceId();
                    a.c.getClass();
                    if (a.c.loggingEnabled) {
                        Log.i("WV_CONSOLE" + "_PPE", f.consoleMessage(message, sourceId, lineNumber));
                    }
                }
                // Returning false reports the message as not handled, so the WebView may still
                // apply its own default handling after logging.
                return false;
            default:
                // Modes other than 0 leave the message to WebChromeClient's default behaviour and
                // do not log it here.
                return super.onConsoleMessage(consoleMessage);
        }
    }
}
