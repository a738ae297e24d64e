// Stand-in for a Qiyu customer-service chat view holder (a = its items' click handlers: no-op).
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;
import com.qiyukf.unicorn.h.a.d.c_2.b_2;

public class MsgViewHolderCardFloatMessage {
    public static class CardFloatButtonItemView {
        public static void a(CardFloatButtonItemView item, b_2 message, View view) {
        }
    }

    public static class CardFloatProductItemView {
        public static void a(CardFloatProductItemView item, b_2 message, View view) {
        }
    }
}
