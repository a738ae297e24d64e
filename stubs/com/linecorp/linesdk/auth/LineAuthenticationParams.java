// Stand-in for the LINE SDK's LineAuthenticationParams (the scopes asked for).
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams {
    public static final class Builder {
        private List<?> scopes = new ArrayList<>();

        public Builder scopes(List<?> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }

    private final List<?> scopes;

    LineAuthenticationParams(List<?> scopes) {
        this.scopes = scopes;
    }

    /**
     * Ignores the parcel and leaves scopes empty; the real SDK reads them.
     */
    public LineAuthenticationParams(Parcel parcel) {
        this(new ArrayList<>());
    }

    public List<?> getScopes() {
        return scopes;
    }
}
