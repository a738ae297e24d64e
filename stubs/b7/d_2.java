// Stand-in for Google Play services' GoogleApiAvailability version constant, under the name the
// code calls it by.
package b7;

public final class d_2 {
    private d_2() {}

    /** GOOGLE_PLAY_SERVICES_VERSION_CODE */
    public static final int a = 230815045;
}
