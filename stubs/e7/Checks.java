// Stand-in for Google Play services' Preconditions under a readable name; it hands on to e7.r_2.
package e7;

public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T reference) { return r_2.i(reference); }
}
