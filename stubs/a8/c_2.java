// Stand-in for Google Identity's callback binders (kind 0 save password, 1 begin sign-in, 2 sign-in
// intent), under the obfuscated name the code calls them by.
package a8;

import android.os.Binder;

public class c_2 extends Binder {
    public final o8.i_2 a;
    public final int kind;

    public c_2(o8.i_2 completion, int kind) {
        this.a = completion;
        this.kind = kind;
    }
}
