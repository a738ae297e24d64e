// Stand-in for the Facebook SDK's ViewIndexer (codeless), under the obfuscated name the code calls
// it by: c = its timer, d = the last index hash. The stand-in SDK sends no index.
package m4;

import java.util.Timer;

public class k_2 {
    public Timer c;
    public String d;

    /** Sends the index request and remembers its hash. */
    public void b(Object request, String hash) { this.d = hash; }
}
