// Stand-in for Google Play services' parcel helper (zzc.zzd: write a nullable Parcelable), under
// the obfuscated name the code calls it by.
package a8;

import android.os.Parcel;
import android.os.Parcelable;

public final class j_2 {
    private j_2() {}

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
