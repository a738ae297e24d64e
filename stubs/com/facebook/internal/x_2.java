// Stand-in for the Facebook SDK's FetchedAppSettings (n = the integrity settings).
package com.facebook.internal;

public class x_2 {
    public Object n;
}
