// Stand-in for a NetEase IM (inside Qiyu) message helper, under the obfuscated name the code calls it by; gives nothing.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public final class v_2 {
    private v_2() {
    }

    public static Object b(IMMessage message) {
        return null;
    }
}
