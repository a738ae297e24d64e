// Stand-in for Google Mobile Ads' empty ad loader behind the fallback loader (zzev), under the
// obfuscated name the code calls it by.
package app.ads.client;

public final class a2_2 {
}
