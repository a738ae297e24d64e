/*
 * Fills a WelfareFragment's toolbar, refresh layout, list, status layout, recommended-books grid
 * and that grid's container from the view passed in, casting each widget to its class. Unlike the
 * activity and dialog bindings, this class has only the two-argument constructor, because a
 * fragment has no window of its own. The caller therefore supplies the fragment's root view.
 */
package com.dalnetec.chk.app.ui.welfare;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import binding.ButterKnifeUtils;

import elritix.io.component.widget.GridFlowLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
    public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
        // The description strings use names such as mViewToolbar and mViewRefresh, but the fields
        // assigned are mToolbar, mRefreshLayout and the rest.
        target.mToolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'mViewToolbar'"), R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
        target.mRefreshLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.benefits_list_refresh, "field 'mViewRefresh'"), R.id.benefits_list_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.benefits_list_view, "field 'mViewList'"), R.id.benefits_list_view, "field 'mViewList'", RecyclerView.class);
        target.mStatusLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.benefits_list_status, "field 'mViewStatus'"), R.id.benefits_list_status, "field 'mViewStatus'", NewStatusLayout.class);
        // Recommended books are cast to GridFlowLayout, while the container around them is bound
        // as a plain View.
        target.mRecommendBooks = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.welfare_recommend_books, "field 'mRecommendBookList'"), R.id.welfare_recommend_books, "field 'mRecommendBookList'", GridFlowLayout.class);
        target.mRecommendContainer = ButterKnifeUtils.findRequiredView(source, R.id.welfare_recommend_book_container, "field 'mRecommendBookContainer'");
    }

    @Override
    public void unbind() {
    }
}
