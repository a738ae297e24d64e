// Stand-in for Google Identity's sign-in-intent callback binder, under the obfuscated name the code
// calls it by: it completes the task with what the service answers.
package a8;

import android.os.Binder;

public class e_2 extends Binder {
    public final o8.i_2 a;

    public e_2(o8.i_2 completion) { this.a = completion; }
}
