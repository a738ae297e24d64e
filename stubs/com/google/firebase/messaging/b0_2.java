// Stand-in for a Firebase Messaging pending operation (b = its completion source, d = set result),
// under the obfuscated name the code calls it by.
package com.google.firebase.messaging;

public class b0_2 {
    public static final class Completion {
        private Object result;

        public void d(Object value) {
            result = value;
        }
    }

    public final Completion b = new Completion();
}
