/*
 * Builds a lookup from each PageState ordinal to a case number from 1 to 4, so a switch over
 * PageState can branch on fixed ints; an ordinal with no entry stays 0.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans;

import com.evbetor.app.common.config.PageState;

/**
 * Maps {@link PageState} constants to the case indices used by switch statements.
 */
public abstract class PageStateSwitchMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState;

    static {
        int[] map = new int[PageState.values().length];
        try {
            // If a constant is missing from PageState at run time, NoSuchFieldError is caught so
            // the remaining entries still fill.
            map[PageState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$common$config$PageState = map;
    }
}
