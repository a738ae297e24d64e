// Stand-in for Google Play services' Preconditions, under the name the code calls it by.
package e7;

public final class r_2 {
    private r_2() {}

    /** checkNotNull */
    public static <T> T i(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    /** checkNotEmpty */
    public static String e(String s) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return s;
    }

    /** checkArgument */
    public static void a(String message, boolean expression) {
        if (!expression) throw new IllegalArgumentException(message);
    }
}
