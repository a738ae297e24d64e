// Stand-in for a Facebook SDK feature starter (a = instance, b = started flag, a() = start), under
// the obfuscated name the code calls it by. The stand-in SDK starts nothing.
package p4;

import java.util.concurrent.atomic.AtomicBoolean;

public final class j_2 {
    public static final j_2 a = new j_2();
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private j_2() {}

    public static void a() {}
}
