// Stand-in for the NetEase IM SDK's (inside Qiyu) converter interface, under the obfuscated name
// the code calls it by.
package com.qiyukf.nimlib.r.d_2;

public interface a_2<A, B> {
    B transform(A input);
}
