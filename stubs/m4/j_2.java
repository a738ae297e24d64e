// Stand-in for the Facebook SDK's ViewIndexer screenshot task, under the obfuscated name the code
// calls it by. The stand-in SDK indexes nothing.
package m4;

import java.util.TimerTask;

public class j_2 extends TimerTask {
    @Override
    public void run() {}
}
