/*
 * A table from each WebView console message level's ordinal to a case number from 1 to 5, filled
 * once when the class loads. Any level not set here reads 0.
 */
package app.webview;

import android.webkit.ConsoleMessage;

public abstract class ConsoleLevelMapping {
    /**
     * Indexed by MessageLevel ordinal: LOG 1 and TIP 5 (info), ERROR 2, DEBUG 3, WARNING 4.
     */
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = new int[ConsoleMessage.MessageLevel.values().length];

    static {
        // Indexing by ordinal follows the platform enum at run time, so ERROR maps to 2 wherever
        // it sits.
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.LOG.ordinal()] = 1;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 2;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 4;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.TIP.ordinal()] = 5;
    }
}
