// Stand-in for the key-manager registry shaded in Google Mobile Ads (Tink's serialization
// registry: a, b, c, d = its parser and serializer maps), under the obfuscated name the code calls
// it by.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class lo0 {
    public final Map<Object, Object> a = new HashMap<>();
    public final Map<Object, Object> b = new HashMap<>();
    public final Map<Object, Object> c = new HashMap<>();
    public final Map<Object, Object> d = new HashMap<>();
}
