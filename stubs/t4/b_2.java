// Stand-in for a Facebook SDK feature manager (a = instance, b = enabled flag, b() = enable), under
// the obfuscated name the code calls it by. The stand-in SDK enables nothing.
package t4;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static boolean b;

    private b_2() {}

    public void b() {}
}
