// Stand-in for Play services' AdvertisingIdClient (getAdvertisingIdInfo), under the name the code calls it by; there is no advertising id here, so tracking reads as limited.
package tracking;

import android.content.Context;

public final class NotificationHelper {
    public static final class Status {
        public final boolean trackingLimited;

        Status(boolean trackingLimited) {
            this.trackingLimited = trackingLimited;
        }

        public boolean getTrackingLimited() {
            return trackingLimited;
        }
    }

    public static Status fetchStatus(Context context) {
        return new Status(true);
    }
}
