// Stand-in for Glide's RequestOptions.placeholderOf, under the name the code calls it by.
package androidx.concurrent.futures;

import com.bumptech.glide.request.RequestOptions;

public final class a_2 {
    private a_2() {
    }

    public static RequestOptions b(int resId) {
        return RequestOptions.placeholderOf(resId);
    }
}
