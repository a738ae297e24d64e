// Stand-in for a NetEase IM (inside Qiyu) packet reader, under the obfuscated name the code calls it by; reads nothing.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.push.packet.b.c_2;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static Object b(List<?> items, c_2 packet) {
        return null;
    }
}
