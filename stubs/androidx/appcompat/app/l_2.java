// Stand-in for AppCompat's AlertDialog.Builder, under the name the code calls it by:
// a = the params (d = title, f = message, k = negative button text), b = neutral button,
// d = positive button, a() = create.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class l_2 {
    public static final class Params {
        public CharSequence d;
        public CharSequence f;
        public CharSequence k;
    }

    public final Params a = new Params();
    private final AlertDialog.Builder builder;

    public l_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public l_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    public l_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog a() {
        if (a.d != null) builder.setTitle(a.d);
        if (a.f != null) builder.setMessage(a.f);
        if (a.k != null) builder.setNegativeButton(a.k, null);
        return builder.create();
    }
}
