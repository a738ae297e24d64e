// Stand-in for Google Play services' Tasks, under the obfuscated name the code calls it by.
package h6;

public final class f0_2 {
    private f0_2() {}

    /** Tasks.forResult */
    public static o8.h<Object> h(Object result) {
        o8.i_2 source = new o8.i_2();
        source.b(result);
        return source.a;
    }
}
