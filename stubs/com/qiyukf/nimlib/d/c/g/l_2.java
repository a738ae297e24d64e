// Stand-in for a NetEase IM (inside Qiyu) message-type converter, under the obfuscated name the code calls it by.
package com.qiyukf.nimlib.d.c.g;

import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;

public final class l_2 {
    private l_2() {
    }

    public static Object g(MsgTypeEnum type) {
        return type == null ? null : type.getValue();
    }
}
