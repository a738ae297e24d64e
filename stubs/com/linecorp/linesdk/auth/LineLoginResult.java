// Stand-in for the LINE SDK's LineLoginResult: success with an access token, or a failure.
package com.linecorp.linesdk.auth;

import android.os.Parcel;

public class LineLoginResult {
    private final String accessToken;

    LineLoginResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public LineLoginResult(Parcel parcel) {
        this(parcel.readString());
    }

    public boolean isSuccess() {
        return accessToken != null;
    }

    /** The access token string (the real SDK nests it in the LINE credential). */
    public String getAccessToken() {
        return accessToken;
    }
}
