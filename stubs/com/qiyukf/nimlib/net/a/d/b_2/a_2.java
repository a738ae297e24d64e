// Stand-in for the NetEase IM (inside Qiyu) HTTP response callback, under the obfuscated name the code calls it by.
package com.qiyukf.nimlib.net.a.d.b_2;

public interface a_2 {
    void onResponse(String url, int code, Throwable error);
}
