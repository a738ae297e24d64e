// Stand-in for NetEase IM (inside Qiyu) message converters, under the obfuscated name the code calls it by; they give nothing.
package com.qiyukf.nimlib.d.b.i;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.c_2;

public final class e_2 {
    private e_2() {
    }

    public static Object d(c_2 record) {
        return null;
    }

    public static Object e(IMMessage message) {
        return null;
    }
}
