// Stand-in for a NetEase IM (inside Qiyu) HTTP callback holder, under the obfuscated name the code calls it by (a = forward a response: nothing to forward to).
package com.qiyukf.nimlib.c;

public class b_2 {
    public static void a(b_2 holder, String url, int code, Throwable error) {
    }
}
