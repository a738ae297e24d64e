// Stand-in for a Facebook SDK app-settings callback, under the obfuscated name the code calls it by.
package com.facebook.appevents;

public class k_2 {
}
