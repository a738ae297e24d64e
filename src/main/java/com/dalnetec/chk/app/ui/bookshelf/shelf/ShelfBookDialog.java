/*
 * Shows a bottom sheet of details for a shelved Book, with three buttons whose clicks feed
 * pipelines built once in onCreate. show(Book, ShelfBookItem) stores the book and its item before
 * calling the superclass show, because onCreate reads the book to decide what to hide for a
 * recommended entry. ShelfActionHandler objects, told apart by an index, receive this dialog for
 * each pipeline stage. The plain show() throws until a book is set.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnetec.chk.app.R;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;

import util.DensityUtils;
import functions.ErrorMapper;
import io.reactivex.internal.operators.observable.k_2;
import io.reactivex.internal.operators.observable.o0_2;
import io.reactivex.internal.operators.observable.p_2;

import model.Book;
import transformation.CoverTransformation;

public final class ShelfBookDialog extends Dialog {
    public ShelfViewModel presenter;
    public TextView nameView;
    public TextView categoryView;
    public TextView chapterView;
    public ImageView coverView;
    public Button deleteButton;
    public Button detailButton;
    public Button indexButton;
    public TextView introView;
    public TextView labelView;
    /**
     * Must be set before the first show, because onCreate dereferences it.
     */
    public Book book;
    /**
     * Stored together with the book by show(Book, ShelfBookItem).
     */
    public ShelfBookItem item;

    public ShelfBookDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void show(Book book, ShelfBookItem shelfBookItem) {
        this.book = book;
        this.item = shelfBookItem;
        // The order matters: book and item are stored first because this call runs onCreate on the
        // first show, and onCreate reads book.chapter.recommend. The views filled below also exist
        // only after that call.
        super.show();
        this.nameView.setText(book.bookItem.name);
        // %S upper-cases the subcategory, so category Fantasy and subcategory epic show as
        // "Fantasy EPIC".
        this.categoryView.setText(String.format("%s %S", book.bookItem.category, book.bookItem.subcategory));
        String str = book.chapter.title;
        // A null or empty title shows the no-progress hint; any other title fills the last-read
        // template.
        if (TextUtils.isEmpty(str)) {
            str = getContext().getString(R.string.read_no_progress_hint);
        } else {
            str = String.format(getContext().getString(R.string.read_last_read), str);
        }
        this.chapterView.setText(str);
        this.introView.setText(book.bookItem.intro);
        this.coverView.setLayerType(1, null);
        // A book without a cover loads an empty url and falls back to the placeholders.
        (com.bumptech.glide.b_2.d(getContext()).load(book.bookItem.cover == null ? "" : book.bookItem.cover.getVert()).apply(((com.bumptech.glide.request.f_2) androidx.work.impl.e_2.h(R.drawable.place_holder_cover)).f(R.drawable.default_cover)).transform(new CoverTransformation(getContext()))).into(this.coverView);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_book_info);
        this.categoryView = (TextView) findViewById(R.id.dialog_book_info_category);
        this.chapterView = (TextView) findViewById(R.id.dialog_book_info_chapter);
        this.coverView = (ImageView) findViewById(R.id.dialog_book_info_cover);
        ShadowLayout shadowLayout = (ShadowLayout) findViewById(R.id.dialog_book_info_cover_wrapper);
        this.deleteButton = (Button) findViewById(R.id.dialog_book_info_delete);
        this.introView = (TextView) findViewById(R.id.dialog_book_info_intro);
        this.nameView = (TextView) findViewById(R.id.dialog_book_info_name);
        this.detailButton = (Button) findViewById(R.id.dialog_book_info_view_detail);
        this.indexButton = (Button) findViewById(R.id.dialog_book_info_view_index);
        this.labelView = (TextView) findViewById(R.id.dialog_book_info_label);
        // This is checked only in onCreate, which a Dialog runs once, so a later show with a
        // different book keeps the visibility chosen here. INVISIBLE hides the texts but keeps
        // their space, so the sheet keeps its height, and the delete button shows the recommend
        // tip instead.
        if (this.book.chapter.recommend) {
            this.categoryView.setVisibility(View.INVISIBLE);
            this.chapterView.setVisibility(View.INVISIBLE);
            this.labelView.setVisibility(View.INVISIBLE);
            this.introView.setVisibility(View.INVISIBLE);
            this.deleteButton.setText(getContext().getString(R.string.desc_lib_recommend_tip));
        }
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundColor(0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 80 is
        // Gravity.BOTTOM.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        View rootView = getWindow().getDecorView().getRootView();
        if (rootView != null) {
            ToastUtil.setupRootView(rootView);
        }
        // The repositories are passed in the order ranking, wallet, settings, all created by
        // StoreProvider.
        this.presenter = new ShelfViewModel(StoreProvider.createRankingRepository(), StoreProvider.createWalletRepository(), StoreProvider.createSettingsRepository());
        // Delete clicks pass through ShelfActionHandler stages 1, 4 and 0, then an ErrorMapper
        // stage, and end at handler 5. Index clicks use handlers 6 to 8, and detail clicks use 9,
        // 2 and 3.
        new p_2(new k_2(new p_2(new o0_2(DensityUtils.clicks(this.deleteButton), new ShelfActionHandler(this, 1), 1), new ShelfActionHandler(this, 4), 2), new ShelfActionHandler(this, 0), io.reactivex.internal.functions.b_2.d, io.reactivex.internal.functions.b_2.c), new ErrorMapper(17), 2).f(new ShelfActionHandler(this, 5));
        new p_2(new o0_2(DensityUtils.clicks(this.indexButton), new ShelfActionHandler(this, 6), 1), new ShelfActionHandler(this, 7), 2).f(new ShelfActionHandler(this, 8));
        new p_2(new o0_2(DensityUtils.clicks(this.detailButton), new ShelfActionHandler(this, 9), 1), new ShelfActionHandler(this, 2), 2).f(new ShelfActionHandler(this, 3));
    }

    @Override // android.app.Dialog
    public final void show() {
        if (this.book == null) {
            // Callers must use show(Book, ShelfBookItem), the only method here that sets the book.
            throw new NullPointerException("please use the method show(Book).");
        }
        super.show();
    }
}
