// Stand-in for the Facebook SDK's ProfileCache (a = its SharedPreferences).
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class j_2 {
    public final SharedPreferences a;

    public j_2(int kind) {
        a = s_2.a().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }
}
