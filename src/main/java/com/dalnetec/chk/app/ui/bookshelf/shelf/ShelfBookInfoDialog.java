/*
 * Shows one shelf book in a bottom dialog with its name, category, last-read chapter, intro and
 * cover, plus buttons to take it off the shelf, open its chapter index or open its detail screen.
 * showBook stores the book and shows the dialog; the first show runs onCreate, which inflates and
 * binds the layout, styles the window, builds the view model and wires the buttons. The handlers
 * read the shared book field when a tap arrives and then dismiss the dialog, so the same instance
 * serves each book later passed to showBook.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf;

import util.DensityUtils;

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
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.s_2;
import functions.ErrorMapper;
import android.content.Intent;
import java.util.Set;

import model.Book2;
import model.ReadProgress;

import com.evbetor.app.injection.StoreProvider;

import transformation.CoverTransformation;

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

  /**
   * Only showBook assigns this; every click handler reads it, and show() throws while it is null.
   */
  public Book2 book;
  /**
   * Created in onCreate, so it stays null until the dialog has been shown once.
   */
  public ShelfViewModel viewModel;

  public ShelfBookInfoDialog(@NonNull Context context) {
    super(context, R.style.BottomDialog);
    new io.reactivex.disposables.a_2();
  }

  /**
   * Call this rather than show(); book, book.book and book.progress must all be non-null because
   * each is dereferenced unchecked.
   */
  public final void showBook(Book2 book) {
    this.book = book;
    // The first show runs onCreate, which binds the view fields, so the dialog is shown before any
    // text is set.
    super.show();
    mName.setText(book.book.name);
    // %S upper-cases the subcategory: category "Fantasy" and subcategory "epic" display as
    // "Fantasy EPIC".
    mCategory.setText(String.format("%s %S", book.book.category, book.book.subcategory));
    String chapterTitle;
    ReadProgress readProgress = book.progress;
    // No chapter title, null or empty, means no reading progress, which shows a hint; otherwise
    // the title fills the read_last_read format.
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
      url = book.book.cover.getVert();
    }
    ImageLoader.with(getContext())
        .load(url)
        .apply(androidx.concurrent.futures.a_2.b(R.drawable.place_holder_cover).error(R.drawable.default_cover))
        .transform(new CoverTransformation(getContext()))
        .into(mCover);
  }

  /**
   * Runs once per dialog instance, on the first show, so handlers and view model are not rebuilt
   * when the dialog shows another book.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_book_info);
    ButterKnife.bind(this);
    // Outside taps cancel the dialog; the window is transparent, spans the full width, wraps its
    // content height and sits at the bottom edge.
    setCanceledOnTouchOutside(true);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.BOTTOM);
    View root = getWindow().getDecorView().getRootView();
    if (root != null) {
      ToastUtil.setupRootView(root);
    }

    // Built with the book, read-log and shelf repositories from StoreProvider, in that order.
    viewModel = new ShelfViewModel(StoreProvider.bookRepository(),
        StoreProvider.readLogRepository(),
        StoreProvider.shelfRepository());

    // Taps on the delete button: the book leaves the shelf.
    io.reactivex.internal.operators.observable.i_2 deleteSource =
        new io.reactivex.internal.operators.observable.i_2<>(DensityUtils.clicks(mDelete), o -> book != null);
    // The source was constructed with the book != null check, and this lambda reads book.book.id
    // only at tap time.
    s_2 deleteChecked = new s_2<>(deleteSource, o -> book.book.id);
    io.reactivex.internal.operators.observable.d_2 deleteObserved =
        new io.reactivex.internal.operators.observable.d_2<>(deleteChecked, o -> { },
            Functions.emptyConsumer(), Functions.EMPTY_ACTION);
    new s_2<>(deleteObserved, new ErrorMapper(17)).f(ids -> {
      // The handler casts its value to a Set<Integer> and turns it into an int array for
      // removeBooks, then toasts the removal hint followed by the book name, which is still set.
      viewModel.removeBooks(((Set<Integer>) ids).stream().mapToInt(Integer::intValue).toArray());
      ToastUtil.show(getContext(), getContext().getString(R.string.remove_shelf_hint) + book.book.name);
      dismiss();
    });

    // Taps on the index button
    io.reactivex.internal.operators.observable.i_2 indexSource =
        new io.reactivex.internal.operators.observable.i_2<>(DensityUtils.clicks(mViewIndex), o -> book != null);
    new s_2<>(indexSource, o -> book).f(o -> {
      // The book's id is passed to the index screen as the "book_id" extra.
      getContext().startActivity(new Intent(getContext(), BookIndexActivity.class).putExtra("book_id", ((Book2) o).book.id));
      dismiss();
    });

    // Taps on the detail button
    io.reactivex.internal.operators.observable.i_2 detailSource =
        new io.reactivex.internal.operators.observable.i_2<>(DensityUtils.clicks(mViewDetail), o -> book != null);
    new s_2<>(detailSource, o -> book.book.id).f(id -> {
      // The id is cast back to Integer and handed to BookDetailActivity.start.
      BookDetailActivity.start(getContext(), (Integer) id);
      dismiss();
    });
  }

  /**
   * Throws until showBook has stored a book, so callers have to go through showBook.
   */
  @Override public final void show() {
    if (book == null) {
      throw new NullPointerException("please use the method show(Book).");
    }
    super.show();
  }

}
