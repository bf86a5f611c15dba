// Stand-in for the Flutter engine's haptic feedback type, by its name on the channel, with the
// view's feedback constant (a).
package io.flutter.embedding.engine.systemchannels;

import android.view.HapticFeedbackConstants;

public enum e {
    STANDARD(null, HapticFeedbackConstants.VIRTUAL_KEY),
    LIGHT_IMPACT("HapticFeedbackType.lightImpact", HapticFeedbackConstants.VIRTUAL_KEY),
    MEDIUM_IMPACT("HapticFeedbackType.mediumImpact", HapticFeedbackConstants.KEYBOARD_TAP),
    HEAVY_IMPACT("HapticFeedbackType.heavyImpact", HapticFeedbackConstants.CONTEXT_CLICK),
    SELECTION_CLICK("HapticFeedbackType.selectionClick", HapticFeedbackConstants.CLOCK_TICK);

    private final String b;
    public final int a;

    e(String name, int constant) {
        this.b = name;
        this.a = constant;
    }

    public static e fromValue(String name) throws NoSuchFieldException {
        for (e type : values()) if (type.b == null ? name == null : type.b.equals(name)) return type;
        throw new NoSuchFieldException("No such HapticFeedbackType: " + name);
    }
}
