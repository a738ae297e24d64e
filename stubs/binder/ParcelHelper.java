// Stand-in for Google Play services' parcel helper (flag = its shared instance), under the name the
// code calls it by.
package binder;

public final class ParcelHelper {
    public static final ParcelHelper flag = new ParcelHelper();

    private ParcelHelper() {
    }
}
