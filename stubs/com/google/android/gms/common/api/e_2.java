// Stand-in for Google Play services' GoogleApi (an API client), under the obfuscated name the
// code calls it by.
package com.google.android.gms.common.api;

public class e_2 {
}
