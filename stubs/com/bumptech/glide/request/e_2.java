// Stand-in for Glide's RequestOptions, under the obfuscated name the code casts to; i(res) is
// error(res). f_2 extends it, so one options object passes either cast.
package com.bumptech.glide.request;

public class e_2 extends RequestOptions {
    /** error(resourceId). */
    public RequestOptions i(int resourceId) {
        return error(resourceId);
    }
}
