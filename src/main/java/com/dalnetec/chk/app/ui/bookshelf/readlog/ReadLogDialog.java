/*
 * Shows a bottom sheet of details for one Book and wires its three buttons to click streams.
 * onCreate binds the views and builds the pipelines once. show(Book) stores the book and fills the
 * views, and the plain show() refuses to run until a book is set. ReadLogAction objects, told
 * apart by an index and given this dialog, take part in each pipeline.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.f_2;
import com.dalnetec.chk.app.R;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;
import com.elritix.domain.model.Image;

import util.DensityUtils;
import functions.ErrorMapper;
import io.reactivex.internal.operators.observable.k_2;
import io.reactivex.internal.operators.observable.o0_2;
import io.reactivex.internal.operators.observable.p_2;

import model.Book;
import transformation.CoverTransformation;

public final class ReadLogDialog extends Dialog {
    /**
     * These view fields stay null until onCreate, which Dialog runs on the first show.
     */
    public TextView categoryView;
    public TextView chapterView;
    public ImageView coverView;
    public Button deleteButton;
    public Button detailButton;
    public TextView introView;
    public TextView nameView;
    public Button indexButton;
    /**
     * Set by show(Book); the plain show() throws while it is null.
     */
    public Book book;
    /**
     * Created in onCreate from the wallet and ranking repositories supplied by StoreProvider.
     */
    public ReadLogViewModel presenter;

    public ReadLogDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void show(Book book) {
        this.book = book;
        // super.show() must come first: on the first call it runs onCreate, which binds the views
        // used below. Calling the superclass directly also skips this class's own show() check.
        super.show();
        this.nameView.setText(book.bookItem.name);
        // %S prints the subcategory in upper case, so category Fantasy and subcategory epic show
        // as "Fantasy EPIC".
        this.categoryView.setText(String.format("%s %S", book.bookItem.category, book.bookItem.subcategory));
        String str = book.chapter.title;
        // A null or empty chapter title shows the no-progress hint; any other title is inserted
        // into the last-read template.
        if (TextUtils.isEmpty(str)) {
            str = getContext().getString(R.string.read_no_progress_hint);
        } else {
            str = String.format(getContext().getString(R.string.read_last_read), str);
        }
        this.chapterView.setText(str);
        this.introView.setText(book.bookItem.intro);
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the cover view is drawn in software.
        this.coverView.setLayerType(1, null);
        Image image = book.bookItem.cover;
        // A book without a cover passes an empty string to the image load.
        String vert = image == null ? "" : image.getVert();
        (com.bumptech.glide.b_2.d(getContext()).load(vert).apply(((f_2) androidx.work.impl.e_2.h(R.drawable.place_holder_cover)).f(R.drawable.default_cover)).transform(new CoverTransformation(getContext()))).into(this.coverView);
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
        setCanceledOnTouchOutside(true);
        // The transparent window and decor backgrounds let the layout's own background show. The
        // window then spans the full width (-1), wraps its height (-2) and sits at the bottom,
        // since gravity 80 is Gravity.BOTTOM.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundColor(0);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        View rootView = getWindow().getDecorView().getRootView();
        if (rootView != null) {
            ToastUtil.setupRootView(rootView);
        }
        this.presenter = new ReadLogViewModel(StoreProvider.createWalletRepository(), StoreProvider.createRankingRepository());
        // The delete button's clicks pass through stages tied to ReadLogAction indices 0, 3 and 4,
        // then an ErrorMapper stage, and end at index 5. The index and detail buttons get shorter
        // chains of the same form, using indices 6 to 8 and 9, 1, 2.
        new p_2(new k_2(new p_2(new o0_2(DensityUtils.clicks(this.deleteButton), new ReadLogAction(this, 0), 1), new ReadLogAction(this, 3), 2), new ReadLogAction(this, 4), io.reactivex.internal.functions.b_2.d, io.reactivex.internal.functions.b_2.c), new ErrorMapper(16), 2).f(new ReadLogAction(this, 5));
        new p_2(new o0_2(DensityUtils.clicks(this.indexButton), new ReadLogAction(this, 6), 1), new ReadLogAction(this, 7), 2).f(new ReadLogAction(this, 8));
        new p_2(new o0_2(DensityUtils.clicks(this.detailButton), new ReadLogAction(this, 9), 1), new ReadLogAction(this, 1), 2).f(new ReadLogAction(this, 2));
    }

    @Override // android.app.Dialog
    public final void show() {
        if (this.book == null) {
            throw new NullPointerException("please use the method show(Book).");
        }
        super.show();
    }
}
