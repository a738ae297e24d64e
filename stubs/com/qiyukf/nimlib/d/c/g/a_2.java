// Stand-in for a NetEase IM (inside Qiyu) query, under the obfuscated name the code calls it by (g = apply to a pair: nothing).
package com.qiyukf.nimlib.d.c.g;

import android.util.Pair;

public class a_2 {
    public static Object g(a_2 query, Pair<?, ?> pair) {
        return null;
    }
}
