// Stand-in for a Facebook SDK feature callback (instrumentation kinds 4 crash, 5 error, 6 ANR
// reports), under the obfuscated name the code calls it by. The stand-in SDK reports nothing.
package z1;

import com.facebook.internal.p_2;

public final class u_2 implements p_2 {
    public final int kind;

    public u_2(int kind) { this.kind = kind; }

    @Override
    public void b(boolean enabled) {}
}
