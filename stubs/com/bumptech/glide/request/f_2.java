// Stand-in for Glide's RequestOptions, under the obfuscated name the code casts to; f(res) is
// error(res). Options made as an f_2 also pass casts to e_2 and RequestOptions.
package com.bumptech.glide.request;

public class f_2 extends e_2 {
    /** error(resourceId). */
    public RequestOptions f(int resourceId) {
        return error(resourceId);
    }

    /** RequestOptions.placeholderOf(resourceId), as an f_2. */
    public static f_2 placeholderOf(int resourceId) {
        f_2 options = new f_2();
        options.placeholder(resourceId);
        return options;
    }
}
