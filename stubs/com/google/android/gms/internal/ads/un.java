// Stand-in for Google Mobile Ads' executor service type, under the obfuscated name the code calls
// it by.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface un extends Executor {
}
