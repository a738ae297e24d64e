/*
 * Binds each PaymentRecord into an item_payment_log row showing the coin amount, vendor, pay time,
 * price and an optional remark. The list starts empty, and PaymentObserver appends pages to it.
 */
package com.dalnetec.chk.app.ui.payment.log;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.chk.app.R;
import com.evbetor.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

import model.PaymentRecord;

public class PaymentOrderAdapter extends BaseQuickAdapter {

    public PaymentOrderAdapter() {
        super(R.layout.item_payment_log, new ArrayList<>());
    }

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        PaymentRecord item = (PaymentRecord) obj;
        Context context = helper.itemView.getContext();
        String remark = String.valueOf(item.remarkId);
        // remarkId is turned into text and parsed back, so a remarkId of 0 counts as no remark,
        // and the remark text is then left blank.
        boolean hasRemark = !TextUtils.isEmpty(remark) && Integer.parseInt(remark) != 0;
        helper
                .setText(R.id.item_payment_coin, "+" + item.coin + context.getString(R.string.coin_unit))
                .setText(R.id.item_payment_name, item.vendor)
                .setText(R.id.item_payment_time, ToastUtil.formatTime(item.payTime * 1000L, "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.item_payment_coin, item.coin != 0)
                .setGone(R.id.item_payment_remark, item.remarkId != 0);

        int stringResId = R.string.payment_remark;
        String money = item.money;
        String priceStr = "";
        float moneyValue = item.firstMoney;
        // money holds a currency code and must not be null, since equals is called on it. USD and
        // CNY get a symbol prefix; any other code is printed before the amount, so "EUR" with 4.99
        // gives "EUR 4.99".
        if (money.equals("USD")) {
            Locale.getDefault();
            priceStr = "US$" + moneyValue;
        } else if (money.equals("CNY")) {
            Locale.getDefault();
            priceStr = "CN¥" + moneyValue;
        } else {
            Locale.getDefault();
            priceStr = money + " " + moneyValue;
        }

        helper.setText(R.id.item_payment_cny, priceStr)
                .setText(R.id.item_payment_remark, hasRemark ? String.format(context.getString(stringResId), remark) : "");
    }
}
