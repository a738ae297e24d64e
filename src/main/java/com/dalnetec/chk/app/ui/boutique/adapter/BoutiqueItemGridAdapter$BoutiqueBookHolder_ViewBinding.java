/*
 * Fills the icon and name fields of the grid adapter's nested holder from a row view. Each id is
 * first resolved with findRequiredView and then cast to the field's type, with the field's name
 * passed along as a label. Both ids are the cover and name ids that the package-level holder also
 * binds.
 */
package com.dalnetec.chk.app.ui.boutique.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class BoutiqueItemGridAdapter$BoutiqueBookHolder_ViewBinding implements Unbinder {
    public BoutiqueItemGridAdapter$BoutiqueBookHolder_ViewBinding(BoutiqueItemGridAdapter.BoutiqueBookHolder target, View source) {
        View coverView = ButterKnifeUtils.findRequiredView(source, R.id.boutique_item_book_cover, "field 'icon'");
        target.icon = ButterKnifeUtils.castView(coverView, R.id.boutique_item_book_cover, "field 'icon'", ImageView.class);
        View nameView = ButterKnifeUtils.findRequiredView(source, R.id.boutique_item_book_name, "field 'name'");
        target.name = ButterKnifeUtils.castView(nameView, R.id.boutique_item_book_name, "field 'name'", TextView.class);
    }

    /**
     * Empty, so icon and name stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
