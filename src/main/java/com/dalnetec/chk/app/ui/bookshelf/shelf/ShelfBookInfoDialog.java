package com.dalnetec.chk.app.ui.bookshelf.shelf;

import common.ToastUtils;

import image.ImageLoader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.e_2;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.m_2;
import com.dalnetec.chk.app.ui.authorization.j_2;
import com.dalnetec.chk.app.ui.authorization.l_2;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.s_2;

import model.Book2;
import model.ReadProgress;

import com.evbetor.app.injection.StoreProvider;

import transformation.CoverTransformation;

/**
 * Bottom sheet for one shelf book. Open it with showBook, because the overridden show() refuses to
 * run while no book is set.
 */
public class ShelfBookInfoDialog extends Dialog {
  public static final int defaultValue = 0;

  @BindView(R.id.dialog_book_info_category)  TextView mCategory;
  @BindView(R.id.dialog_book_info_chapter) TextView mChapter;
  @BindView(R.id.dialog_book_info_cover) ImageView mCover;
  @BindView(R.id.dialog_book_info_delete) Button mDelete;
  @BindView(R.id.dialog_book_info_intro) TextView mIntro;
  @BindView(R.id.dialog_book_info_name) TextView mName;
  @BindView(R.id.dialog_book_info_view_detail) Button mViewDetail;
  @BindView(R.id.dialog_book_info_view_index) Button mViewIndex;
  @BindView(R.id.dialog_book_info_cover_wrapper) ShadowLayout mShadowLayout;

  public Book2 book;
  public ShelfViewModel viewModel;

  public ShelfBookInfoDialog(@NonNull Context context) {
    super(context, R.style.BottomDialog);
    new io.reactivex.disposables.a_2();
  }

  /**
   * The dialog is shown before any field is filled because the first show triggers onCreate, which
   * binds the views. Reordering this would leave the view fields null.
   */
  public final void showBook(Book2 book) {
    this.book = book;
    super.show();
    mName.setText(book.book.name);
    // Only the subcategory is upper-cased, through %S. For example, "Romance" and "modern" give
    // "Romance MODERN", and a null subcategory prints "NULL".
    mCategory.setText(String.format("%s %S", book.book.category, book.book.subcategory));
    String chapterTitle;
    // progress is read without a null check, so callers must supply a book with a progress object.
    ReadProgress readProgress = book.progress;
    // A null or empty chapter title both show the no-progress hint. Otherwise the title is
    // inserted into the last-read string.
    if (TextUtils.isEmpty(readProgress.chapterTitle)) {
      chapterTitle = getContext().getString(R.string.read_no_progress_hint);
    } else {
      chapterTitle = String.format(getContext().getString(R.string.read_last_read),
          readProgress.chapterTitle);
    }
    mChapter.setText(chapterTitle);
    mIntro.setText(book.book.intro);
    mCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // Books without a cover load an empty url and fall back to the placeholders
    String url;
    if (book.book.cover == null) {
      url = "";
    } else {
      url = book.book.cover.url;
    }
    ImageLoader.with(getContext())
        .load(url)
        .apply(androidx.concurrent.futures.a_2.b(R.drawable.place_holder_cover).error(R.drawable.default_cover))
        .transform(new CoverTransformation(getContext()))
        .into(mCover);
  }

  /**
   * Layout and binding come before any window tweaks. The result is a transparent, full-width,
   * content-height sheet at the bottom that tapping outside dismisses.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_book_info);
    ButterKnife.bind(this);
    setCanceledOnTouchOutside(true);
    // The window drawable and the decor view background are both cleared, so no default frame
    // shows around the layout.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);
    View root = getWindow().getDecorView().getRootView();
    if (root != null) {
      ToastUtil.setupRootView(root);
    }

    // Created only in onCreate, so the view model is null before the first show.
    viewModel = new ShelfViewModel(StoreProvider.bookRepository(),
        StoreProvider.readLogRepository(),
        StoreProvider.shelfRepository());

    // Taps on the delete button
    io.reactivex.internal.operators.observable.i_2 deleteSource =
        new io.reactivex.internal.operators.observable.i_2<>(ToastUtils.clicks(mDelete),
            new com.dalnetec.chk.app.ui.accountcenter.record.subscribe.e_2(this));
    s_2 deleteChecked = new s_2<>(deleteSource, new b_2(this));
    io.reactivex.internal.operators.observable.d_2 deleteObserved =
        new io.reactivex.internal.operators.observable.d_2<>(deleteChecked, new j_2(this, 1),
            Functions.emptyConsumer(), Functions.EMPTY_ACTION);
    new s_2<>(deleteObserved, new c_2(0)).f(new l_2(this, 2));

    // Taps on the index button
    io.reactivex.internal.operators.observable.i_2 indexSource =
        new io.reactivex.internal.operators.observable.i_2<>(ToastUtils.clicks(mViewIndex),
            new com.dalnetec.chk.app.ui.accountcenter.a_2(this, 4));
    new s_2<>(indexSource, new com.dalnetec.chk.app.ui.account.phone.a_2(this, 1))
        .f(new m_2(this, 2));

    // Taps on the detail button
    io.reactivex.internal.operators.observable.i_2 detailSource =
        new io.reactivex.internal.operators.observable.i_2<>(ToastUtils.clicks(mViewDetail), new d_2(this));
    new s_2<>(detailSource, new com.dalnetec.chk.app.ui.bookshelf.readlog.b_2(this))
        .f(new a_2(this, 0));
  }

  /**
   * Plain show() without a book throws. showBook bypasses this check by calling super.show() after
   * storing the book.
   */
  @Override public final void show() {
    if (book == null) {
      throw new NullPointerException("please use the method show(Book).");
    }
    super.show();
  }

}
