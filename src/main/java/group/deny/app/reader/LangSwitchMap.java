/*
 * Maps OptionConfig.LANG ordinals to switch case numbers, zh_CN 1 and zh_TW 2, leaving 0 for any
 * other language or for a constant missing at run time.
 */
package group.deny.app.reader;

import group.deny.reader.config.OptionConfig;

public abstract class LangSwitchMap {
    public static final int[] $SwitchMap$group$deny$reader$config$OptionConfig$LANG;

    static {
        int[] switchMap = new int[OptionConfig.LANG.values().length];
        try {
            switchMap[OptionConfig.LANG.zh_CN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[OptionConfig.LANG.zh_TW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$group$deny$reader$config$OptionConfig$LANG = switchMap;
    }
}
