// Stand-in for a Qiyu customer-service bot-template option, under the obfuscated name the code
// calls it by.
package com.qiyukf.unicorn.h.a.d.c_2;

public class a_2 {
}
