// Stand-in for the Facebook SDK's FeatureManager.Feature, under the binary name the code imports.
package com.facebook.internal;

public enum FeatureManager$Feature {
    CrashReport, ErrorReport, AnrReport
}
