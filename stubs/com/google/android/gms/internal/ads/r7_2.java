// Stand-in for Google Mobile Ads' network-info task, under the obfuscated name the code calls it
// by: it reports the network as unknown.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Callable;

public class r7_2 implements Callable<vk> {
    public r7_2(Object config, Context context) {
    }

    @Override
    public vk call() {
        return new vk();
    }
}
