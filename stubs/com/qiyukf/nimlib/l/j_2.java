// Stand-in for a NetEase IM (inside Qiyu) message filter, under the obfuscated name the code calls it by; gives nothing.
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import java.util.List;

public final class j_2 {
    private j_2() {
    }

    public static Object c(List<?> messages, IMMessage message) {
        return null;
    }
}
