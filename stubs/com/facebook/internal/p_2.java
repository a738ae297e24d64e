// Stand-in for the Facebook SDK's FeatureManager.Callback (b = onCompleted).
package com.facebook.internal;

public interface p_2 {
    void b(boolean enabled);
}
