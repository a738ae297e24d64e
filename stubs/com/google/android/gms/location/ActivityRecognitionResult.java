// Stand-in for Google Play services' location library: ActivityRecognitionResult (a = detected
// activities, b/c = times, d = elapsed time, e = extras), filled in by the code's parcel creator.
package com.google.android.gms.location;

import android.os.Bundle;
import java.util.List;

public class ActivityRecognitionResult {
    public List a;
    public long b;
    public long c;
    public int d;
    public Bundle e;
}
