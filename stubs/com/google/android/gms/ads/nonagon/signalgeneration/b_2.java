// Stand-in for Google Mobile Ads' signal generator, under the obfuscated name the code calls it by
// (c = its context; Q3 = generate signals, whose J.d() is the pending result). The stand-in SDK
// generates no signals.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class b_2 {
    public static final class Pending {
        public Object d() {
            return null;
        }
    }

    public static final class Signals {
        public final Pending J = new Pending();
    }

    public Object c;

    public Signals Q3(Object context, Object request, String adFormat, Object listener, Object extras) {
        return new Signals();
    }
}
