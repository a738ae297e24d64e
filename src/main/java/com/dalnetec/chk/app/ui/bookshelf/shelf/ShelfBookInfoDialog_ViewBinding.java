/*
 * Fills the nine view fields of a ShelfBookInfoDialog: four text views for category, chapter,
 * intro and name, the cover image and its ShadowLayout wrapper, and the delete, detail and index
 * buttons. Every field is found by id in a source view and cast to the class declared on the
 * dialog. Those ids match the dialog's @BindView annotations one for one.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.ShadowLayout;

import binding.ButterKnifeUtils;

public class ShelfBookInfoDialog_ViewBinding implements Unbinder {
  /**
   * Looks in the dialog window's decor view, which only holds these views once onCreate has set
   * the content view.
   */
  public ShelfBookInfoDialog_ViewBinding(ShelfBookInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShelfBookInfoDialog_ViewBinding(ShelfBookInfoDialog target, View source) {
    target.mCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_category, "field 'mCategory'"), R.id.dialog_book_info_category, "field 'mCategory'", TextView.class);
    target.mChapter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_chapter, "field 'mChapter'"), R.id.dialog_book_info_chapter, "field 'mChapter'", TextView.class);
    target.mCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_cover, "field 'mCover'"), R.id.dialog_book_info_cover, "field 'mCover'", ImageView.class);
    target.mShadowLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_cover_wrapper, "field 'mShadowLayout'"), R.id.dialog_book_info_cover_wrapper, "field 'mShadowLayout'", ShadowLayout.class);
    target.mDelete = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_delete, "field 'mDelete'"), R.id.dialog_book_info_delete, "field 'mDelete'", Button.class);
    target.mIntro = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_intro, "field 'mIntro'"), R.id.dialog_book_info_intro, "field 'mIntro'", TextView.class);
    target.mName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_name, "field 'mName'"), R.id.dialog_book_info_name, "field 'mName'", TextView.class);
    target.mViewDetail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_view_detail, "field 'mViewDetail'"), R.id.dialog_book_info_view_detail, "field 'mViewDetail'", Button.class);
    target.mViewIndex = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dialog_book_info_view_index, "field 'mViewIndex'"), R.id.dialog_book_info_view_index, "field 'mViewIndex'", Button.class);
  }

  /**
   * Empty, so unbinding leaves every field pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
