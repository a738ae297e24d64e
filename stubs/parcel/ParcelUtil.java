// Stand-in for Play services' SafeParcel reader helper (readParcelable), under the name the code calls it by.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtil {
    private ParcelUtil() {}

    /** A marker int, then the object when the marker is not 0; null otherwise. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
