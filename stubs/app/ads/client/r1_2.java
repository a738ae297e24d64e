// Stand-in for a Google Mobile Ads internal client listener, under the obfuscated name the code
// calls it by: the code only stores it, so no members are needed.
package app.ads.client;

public interface r1_2 {
}
