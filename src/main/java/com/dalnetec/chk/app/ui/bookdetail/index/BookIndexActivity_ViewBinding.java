/*
 * Fills the view fields of a BookIndexActivity: the toolbar, the swipe-refresh container, the
 * index list and two icon text views for sorting and downloading. Each field is looked up by its
 * id in a source view and cast to the field's declared type, with the quoted field name passed
 * alongside. The one-argument constructor searches the activity window's decor view, so those
 * views must already be in the window when it runs.
 */
package com.dalnetec.chk.app.ui.bookdetail.index;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

import elritix.io.component.widget.IconTextView;

public class BookIndexActivity_ViewBinding implements Unbinder {
  public BookIndexActivity_ViewBinding(BookIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookIndexActivity_ViewBinding(BookIndexActivity target, View source) {
    target.mToolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.book_detail_refresh, "field 'mRefreshLayout'"), R.id.book_detail_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mIndexList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.book_index_list, "field 'mIndexList'"), R.id.book_index_list, "field 'mIndexList'", ListView.class);
    target.mSortView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.book_index_sort, "field 'mSortView'"), R.id.book_index_sort, "field 'mSortView'", IconTextView.class);
    target.mDownloadView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.book_index_download, "field 'mDownloadView'"), R.id.book_index_download, "field 'mDownloadView'", IconTextView.class);
  }

  /**
   * unbind is empty, so the five fields keep their views after it is called.
   */
  @Override
  public void unbind() {
  }
}
