// Stand-in for a Qiyu customer-service chat bot-template view holder, under the obfuscated name the
// code calls it by (c = option click, d = item click: no-op, as there is no chat).
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;
import com.qiyukf.unicorn.h.a.d.c_2.a_2;

public class b_2 {
    public static void c(b_2 holder, com.qiyukf.unicorn.h.a.d.c_2.b_2 item, a_2 option, View view) {
    }

    public static void d(b_2 holder, com.qiyukf.unicorn.h.a.d.c_2.b_2 item, View view) {
    }
}
