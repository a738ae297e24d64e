/*
 * Holds the views of one boutique list row: a group title, a cover image, category, name and
 * description labels, read and vote counts, and a nested RecyclerView. The constructor passes the
 * row to ButterKnife, which fills each annotated field from the view id named in its annotation.
 */
package com.dalnetec.chk.app.ui.boutique.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.chk.app.R;

class BoutiqueBookHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.boutique_item_list_title)
    TextView groupTitle;

    @BindView(R.id.boutique_item_book_cover)
    ImageView cover;

    @BindView(R.id.boutique_item_label)
    TextView category;

    @BindView(R.id.boutique_item_book_name)
    TextView name;

    @BindView(R.id.boutique_item_book_desc)
    TextView desc;

    @BindView(R.id.boutique_item_book_read_num)
    TextView readNum;

    @BindView(R.id.boutique_item_book_vote_num)
    TextView voteNum;

    @BindView(R.id.boutique_item_list)
    RecyclerView list;

    public BoutiqueBookHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
