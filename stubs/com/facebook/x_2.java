// Stand-in for the Facebook SDK's GraphRequest callback, under the obfuscated name the code calls
// it by; the stand-in never sends a request, so it is never called.
package com.facebook;

public class x_2 {
    public final int a;

    public x_2(int kind) {
        this.a = kind;
    }
}
