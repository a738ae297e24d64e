/*
 * Fills the payment list fragment's RecyclerView and status layout fields from a root view. Each
 * view is found by its id and cast to the field's type, and the quoted string names the field in
 * the failure message of each lookup. unbind does nothing.
 */
package com.dalnetec.chk.app.ui.payment.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import binding.ButterKnifeUtils;

public class PaymentLogFragment_ViewBinding implements Unbinder {
    public PaymentLogFragment_ViewBinding(PaymentLogFragment fragment, View view) {
        fragment.mRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.payment_list, "field 'mRecyclerView'"), R.id.payment_list, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mStatusLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.payment_status, "field 'mStatusLayout'"), R.id.payment_status, "field 'mStatusLayout'", NewStatusLayout.class);
    }

    @Override
    public void unbind() {
    }
}
