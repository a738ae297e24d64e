// Stand-in for the LINE SDK's LineAuthenticationConfig (the code only makes it from a parcel).
package com.linecorp.linesdk.auth;

import android.os.Parcel;

public class LineAuthenticationConfig {
    public LineAuthenticationConfig(Parcel parcel) {
    }
}
