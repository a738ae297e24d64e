/*
 * Fills an array indexed by Action ordinal once, at class load: REFRESH 1, BACK 2, FORWARD 3,
 * REPORT 4, and every other ordinal 0.
 */
package com.dalnetec.chk.app.ui.common;

// Maps Action constants to the case labels used when switching over an Action.
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$com$dmw11$chk$app$ui$common$Action;

    static {
        int[] map = new int[Action.values().length];
        try {
            // NoSuchFieldError is swallowed for each constant separately, so a missing constant
            // leaves its slot at 0 rather than breaking initialization.
            map[Action.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dmw11$chk$app$ui$common$Action = map;
    }
}
