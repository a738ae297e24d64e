// Stand-in for a NetEase IM (inside Qiyu) delete request, under the obfuscated name the code calls it by (c = apply the option: nothing to delete).
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public class c_2 {
    public static Object c(c_2 request, MsgDeleteSelfOption option) {
        return null;
    }
}
