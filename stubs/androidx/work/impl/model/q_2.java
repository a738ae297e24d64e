// Stand-in for WorkManager's WorkSpec, under the name the code calls it by: the fields that
// the code sets on a request builder (e = input data, j = constraints).
package androidx.work.impl.model;

import androidx.work.d_2;
import androidx.work.g;

public final class q_2 {
    public g e;
    public d_2 j;
}
