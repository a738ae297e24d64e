// Stand-in for a NetEase IM (inside Qiyu) message record, under the obfuscated name the code calls it by.
package com.qiyukf.nimlib.session;

public class c_2 {
}
