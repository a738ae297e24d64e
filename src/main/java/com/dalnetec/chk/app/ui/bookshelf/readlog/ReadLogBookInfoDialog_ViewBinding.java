/*
 * Fills the nine view fields of a ReadLogBookInfoDialog from its layout: category, chapter, intro
 * and name text views, the cover image and its shadow wrapper, and the delete, detail and index
 * buttons. Each field is found by its id in a source view and cast to the type declared on the
 * dialog. The ids are the same ones named in the dialog's @BindView annotations.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.ShadowLayout;

import binding.ButterKnifeUtils;

public class ReadLogBookInfoDialog_ViewBinding implements Unbinder {
  /**
   * Searches the dialog window's decor view; the dialog sets its content view in onCreate, so the
   * views are only there after that has run.
   */
  public ReadLogBookInfoDialog_ViewBinding(ReadLogBookInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadLogBookInfoDialog_ViewBinding(ReadLogBookInfoDialog target, View source) {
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
   * Nothing is cleared here: the bound fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
