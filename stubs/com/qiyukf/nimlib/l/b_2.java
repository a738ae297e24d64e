// Stand-in for a NetEase IM (inside Qiyu) read-receipt handler, under the obfuscated name the code calls it by; gives nothing.
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

public class b_2 {
    public static Object b(b_2 handler, SessionAckInfo info) {
        return null;
    }
}
