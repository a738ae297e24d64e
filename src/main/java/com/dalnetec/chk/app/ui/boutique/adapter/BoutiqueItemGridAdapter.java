/*
 * Shows books as rows with only a cover image and a title. Callers fill the public books list, and
 * the adapter reads it for the count, the ids and binding, so a RecyclerView notify call is needed
 * before a change shows. Rows are inflated from chk_boutique_list_item and wrapped in the nested
 * holder, whose binding class fills only the icon and name views.
 */
package com.dalnetec.chk.app.ui.boutique.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dalnetec.chk.app.R;

import image.ImageOptions;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import model.AuthorInfo;
import model.Book;

public final class BoutiqueItemGridAdapter extends RecyclerView.Adapter {

    public List<Book> books = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Every position gets view type 3, so all rows share one holder pool.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this id only when stable ids are turned on.
        return books.get(position).id;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.chk_boutique_list_item, parent, false);
        view.setClickable(true);
        // Inside this class the simple name resolves to the nested holder, not the package-level
        // class of the same name, because a member type shadows it.
        return new BoutiqueBookHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        BoutiqueBookHolder holder = (BoutiqueBookHolder) viewHolder;
        Context context = holder.itemView.getContext();

        Book book = books.get(position);
        AuthorInfo cover = book.cover;
        TextView name = holder.name;

        name.setText(book.name);
        // A book without a cover passes an empty logo string to the loader, not null.
        String coverLogo = cover == null ? "" : cover.logo;

        // Glide loads the logo into the icon, and if the load fails, default_cover is shown
        // instead.
        ImageLoader.with(context).load(coverLogo).apply(ImageOptions.defaultOptions())
                .apply(((RequestOptions) androidx.concurrent.futures.a_2.b(R.drawable.place_holder_cover)).error(R.drawable.default_cover))
                .into(holder.icon);
    }

    public class BoutiqueBookHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.boutique_item_book_cover)
        ImageView icon;

        @BindView(R.id.boutique_item_book_name)
        TextView name;

        public BoutiqueBookHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
