// Stand-in for a NetEase IM (inside Qiyu) packet, under the obfuscated name the code calls it by.
package com.qiyukf.nimlib.push.packet.b;

public class c_2 {
}
