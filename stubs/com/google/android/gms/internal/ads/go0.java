// Stand-in for a serialization type shaded in Google Mobile Ads (Tink), under the obfuscated name
// the code calls it by; the code only uses its class as a key.
package com.google.android.gms.internal.ads;

public class go0 {
}
