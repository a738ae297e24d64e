// Stand-in for a Qiyu customer-service chat view holder (a = its button's click handler: no-op).
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

public class MsgViewHolderCardFloatSendMessage {
    public static class CardFloatButtonSendItemView {
        public static void a(CardFloatButtonSendItemView item, View view) {
        }
    }
}
