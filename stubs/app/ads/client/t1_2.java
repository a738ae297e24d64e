// Stand-in for Google Mobile Ads' AdRequest builder and built request (zzdw / zzdx), under the
// obfuscated name the code calls both by: j = test device ids.
package app.ads.client;

import java.util.HashSet;

public final class t1_2 {
    public final HashSet<String> j;

    public t1_2() {
        this.j = new HashSet<>();
    }

    public t1_2(t1_2 builder) {
        this.j = new HashSet<>(builder.j);
    }
}
