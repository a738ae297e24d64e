// Stand-in for Google Mobile Ads' flag registry (zzba), under the obfuscated name the code calls it
// by: every flag reads as off.
package g6;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static final class Reader {
        /** The flag's value: off. */
        public Object a(Object flag) { return Boolean.FALSE; }
    }
}
