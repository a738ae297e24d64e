// Stand-in for the Facebook SDK's AppEvent (one logged event); the stand-in SDK makes none.
package com.facebook.appevents;

public class AppEvent {
}
