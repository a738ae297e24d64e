// Stand-in for Google Mobile Ads' AdMobAdapter (the code only reads its class).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
