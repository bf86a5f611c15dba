/*
 * Covers the web view console client and two small callback classes, each picking its behaviour
 * from a mode or kind number. Console messages are checked in Robolectric's captured log, and
 * script results by the log tag each kind writes under. View state observers are checked by the
 * button and banner they change.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.webview.ConsoleLogChromeClient;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewCallbacksTest {
    @Test
    public void consoleMessagesAreLoggedAtTheirLevelOnlyInMode0() {
        ConsoleMessage.MessageLevel[] levels = ConsoleMessage.MessageLevel.values();
        for (ConsoleMessage.MessageLevel level : levels) {
            // Mode 0 logs every level and still returns false, leaving the message unhandled by
            // the client.
            assertFalse(new ConsoleLogChromeClient(0).onConsoleMessage(new ConsoleMessage(level.name(), "https://pay.example/app.js", 7, level)));
        }
        // Mode 1 logs nothing, so the tag's log count below equals just the number of levels.
        assertFalse(new ConsoleLogChromeClient(1).onConsoleMessage(new ConsoleMessage("other", "x.js", 1, ConsoleMessage.MessageLevel.ERROR)));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WV_CONSOLE_PPE");
        assertEquals(levels.length, logs.size());
        for (ShadowLog.LogItem log : logs) {
            String level = log.msg.substring(0, log.msg.indexOf(' '));
            // ERROR, WARNING and DEBUG map to the matching Android priorities, and every other
            // level is logged at INFO.
            int expected = level.equals("ERROR") ? android.util.Log.ERROR : level.equals("WARNING") ? android.util.Log.WARN
                    : level.equals("DEBUG") ? android.util.Log.DEBUG : android.util.Log.INFO;
            assertEquals(level, expected, log.type);
            // The log line is the level name, then " -- From line ", the line number, " of " and
            // the source URL.
            assertEquals(level + " -- From line 7 of https://pay.example/app.js", log.msg);
        }
    }

    @Test
    public void scriptResultsGoToTheirCheckoutScreenByKind() {
        // Kind 0 gets a non-string value, and the first entries checked below come from kinds 1 to
        // 4, so kind 0 adds nothing under these three tags.
        new CashfreeResultCallback(0).onReceiveValue(42);
        for (int kind = 1; kind <= 4; kind++) {
            new CashfreeResultCallback(kind).onReceiveValue("\"done " + kind + "\"");
        }
        assertEquals("script result: \"done 1\"", ShadowLog.getLogsForTag("CashfreeCoreNativeVerificationActivity").get(0).msg);
        // Kind 1 logs under the verification activity tag, kind 2 under the subscription tag, and
        // kinds 3 and 4 both under the web checkout tag, in the order they ran.
        assertEquals("script result: \"done 2\"", ShadowLog.getLogsForTag("CashfreeSubscriptionCheckoutActivity").get(0).msg);
        List<ShadowLog.LogItem> web = ShadowLog.getLogsForTag("CashfreeWebCheckoutActivity");
        assertEquals("script result: \"done 3\"", web.get(0).msg);
        assertEquals("script result: \"done 4\"", web.get(1).msg);
    }

    @Test
    public void viewStateObserversEnableTheButtonAndShowTheErrorBanner() {
        Application app = RuntimeEnvironment.getApplication();
        com.payu.ui.view.customViews.c form = new com.payu.ui.view.customViews.c();
        form.sendButton = new Button(app);
        // Kind 1 sets the send button's enabled state to the boolean it observes.
        new ViewStateObserver(form, 1).onChanged(false);
        assertFalse(form.sendButton.isEnabled());
        new ViewStateObserver(form, 1).onChanged(true);
        assertTrue(form.sendButton.isEnabled());

        com.payu.ui.k banner = new com.payu.ui.k(null, null, null, 0);
        banner.errorBanner = new ConstraintLayout(app);
        banner.errorText = new TextView(app);
        ViewStateObserver observer = new ViewStateObserver(banner, 2);
        // Kind 2 shows the banner with the observed text when the text is not empty, and hides it
        // when it is empty.
        observer.onChanged("Card declined");
        assertEquals(View.VISIBLE, banner.errorBanner.getVisibility());
        assertEquals("Card declined", ((TextView) banner.errorText).getText().toString());
        observer.onChanged("");
        assertEquals(View.GONE, banner.errorBanner.getVisibility());
    }
}
