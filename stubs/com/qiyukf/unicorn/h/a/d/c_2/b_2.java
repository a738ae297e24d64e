// Stand-in for a Qiyu customer-service bot-template message, under the obfuscated name the code
// calls it by.
package com.qiyukf.unicorn.h.a.d.c_2;

public class b_2 {
}
