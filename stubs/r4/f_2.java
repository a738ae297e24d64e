// Stand-in for a Facebook SDK in-app-purchase auto-logging manager (a = instance), under the
// obfuscated name the code calls it by. The stand-in SDK logs nothing.
package r4;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {}
}
