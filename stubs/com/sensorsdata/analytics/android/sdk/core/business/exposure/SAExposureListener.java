// Stand-in for the Sensors Analytics SDK's exposure listener (newer SDKs than the served 6.6.1
// have it): the callbacks of a view's exposure, which the served SDK never calls.
package com.sensorsdata.analytics.android.sdk.core.business.exposure;

import android.view.View;

public interface SAExposureListener {
    boolean shouldExposure(View view, SAExposureData exposureData);

    void didExposure(View view, SAExposureData exposureData);
}
