// Stand-in for the Facebook SDK's GraphRequest (d = executeAsync): the stand-in sends nothing.
package com.facebook;

import android.os.Bundle;

public class z_2 {
    public final String b;

    public z_2(AccessToken token, String graphPath, Bundle parameters, HttpMethod method, x_2 callback) {
        this.b = graphPath;
    }

    public void d() {
    }

    @Override
    public String toString() {
        return "{GraphRequest: " + b + "}";
    }
}
