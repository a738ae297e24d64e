// Stand-in for a NetEase IM (inside Qiyu) converter, under the obfuscated name the code calls it by (c = recent contact to record). The stand-in chat stores nothing, so it converts to nothing.
package com.qiyukf.nimlib.d.e;

import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

public final class f_2 {
    private f_2() {
    }

    public static Object c(RecentContact contact) {
        return null;
    }
}
