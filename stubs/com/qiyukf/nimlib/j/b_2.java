// Stand-in for a NetEase IM (inside Qiyu) converter, under the obfuscated name the code calls it by. The stand-in chat converts to nothing.
package com.qiyukf.nimlib.j;

import com.qiyukf.nimlib.session.q_2;

public final class b_2 {
    private b_2() {
    }

    public static Object d(q_2 session) {
        return null;
    }
}
