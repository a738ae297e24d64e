// Stand-in for the Google Mobile Ads request parameters (an AdRequest builder's state), under the
// name the code calls it by: the test device ids and the per-adapter network extras.
package ads;

import android.os.Bundle;
import java.util.HashSet;

public class AdRequestParams {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
