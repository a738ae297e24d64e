// Stand-in for Google Analytics for Firebase (measurement) flag code, under the obfuscated name
// the code calls it by: a flag set, all at their
// defaults (off / 0), since the stand-in analytics records nothing.
package com.google.android.gms.internal.measurement;

public class u8_2 implements r8_2 {
    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }

    public static final Flag a = new Flag(Boolean.FALSE);
}
