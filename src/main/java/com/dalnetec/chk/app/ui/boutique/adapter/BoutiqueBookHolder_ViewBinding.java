/*
 * Fills the eight view fields of the package-level BoutiqueBookHolder from a row view. Each field
 * is looked up by id in the source view. The result goes to ButterKnifeUtils.castView with its id
 * and a field label, in the order the holder declares the fields.
 */
package com.dalnetec.chk.app.ui.boutique.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class BoutiqueBookHolder_ViewBinding implements Unbinder {
    public BoutiqueBookHolder_ViewBinding(BoutiqueBookHolder target, View source) {
        int i = ButterKnifeUtils.initMarker;
        // Lookups here call findViewById on the source directly, whereas the other bindings in
        // this document go through findRequiredView first.
        target.groupTitle = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_list_title), R.id.boutique_item_list_title, "field 'groupTitle'", TextView.class);
        target.cover = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_book_cover), R.id.boutique_item_book_cover, "field 'cover'", ImageView.class);
        target.category = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_label), R.id.boutique_item_label, "field 'category'", TextView.class);
        target.name = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_book_name), R.id.boutique_item_book_name, "field 'name'", TextView.class);
        target.desc = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_book_desc), R.id.boutique_item_book_desc, "field 'desc'", TextView.class);
        target.readNum = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_book_read_num), R.id.boutique_item_book_read_num, "field 'readNum'", TextView.class);
        target.voteNum = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_book_vote_num), R.id.boutique_item_book_vote_num, "field 'voteNum'", TextView.class);
        target.list = ButterKnifeUtils.castView(source.findViewById(R.id.boutique_item_list), R.id.boutique_item_list, "field 'list'", RecyclerView.class);
    }

    /**
     * Nothing is released, so the holder's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
