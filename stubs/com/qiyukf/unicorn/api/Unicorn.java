// Stand-in for the Qiyu customer-service SDK's Unicorn entry point: there is no chat service, so
// opening it shows nothing, and the user calls are kept only in memory.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }
}
