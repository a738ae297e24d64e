// Stand-in for Google Play services' FIDO2 API client (a GmsClient), under the obfuscated name the
// code calls it by: getService() is its connected service proxy (t0_2).
package com.google.android.gms.internal.fido;

import client.ServiceClient;

public class s0_2 implements ServiceClient {
    protected Object service;

    @Override
    public Object getService() {
        return service;
    }
}
