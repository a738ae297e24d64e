// Stand-in for the Facebook SDK's RemoteServiceWrapper (only its EventType is used).
package com.facebook.appevents.ondeviceprocessing;

public final class RemoteServiceWrapper {
    public enum EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    private RemoteServiceWrapper() {
    }
}
