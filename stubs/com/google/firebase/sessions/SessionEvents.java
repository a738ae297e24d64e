// Stand-in for Firebase Sessions' SessionEvents: its JSON encoder. Sessions are not reported here,
// so every event encodes to an empty object.
package com.google.firebase.sessions;

public final class SessionEvents {
    public static final class Encoder {
        public String encode(Object event) {
            return "{}";
        }
    }

    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    private SessionEvents() {
    }
}
