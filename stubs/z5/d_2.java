// Stand-in for Google Mobile Ads' AdLoader (a = context, b = the loader service); the stand-in
// loader loads nothing.
package z5;

import android.content.Context;

public class d_2 {
    /** The loader service: the stand-in drops every request. */
    public interface Service {
        void q1(Object request);
    }

    public final Context a;
    public final Service b = request -> { };

    public d_2(Context context, Object loader) {
        this.a = context;
    }
}
