// Stand-in for NetEase IM (inside Qiyu) message helpers, under the obfuscated name the code calls it by. The stand-in chat has no messages, so each gives nothing.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import android.util.Pair;

public final class k_2 {
    private k_2() {
    }

    public static Object e(IMMessage message) {
        return null;
    }

    public static Object g(Pair<?, ?> pair, IMMessage message) {
        return null;
    }

    public static Object h(IMMessage message) {
        return null;
    }
}
