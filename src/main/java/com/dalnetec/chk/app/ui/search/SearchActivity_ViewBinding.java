/*
 * Fills a SearchActivity's view fields by looking up each id under a root view and, where the
 * field has a narrower type, casting the result to that type. The one-argument constructor uses
 * the window's decor view as the root, so ids anywhere in the activity window are found. unbind
 * does nothing here, so the activity keeps its view references afterwards.
 */
package com.dalnetec.chk.app.ui.search;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity searchActivity) {
        // Call this after setContentView, because the lookups below need the activity's layout to
        // be inside the decor view.
        this(searchActivity, searchActivity.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity searchActivity, View rootView) {
        searchActivity.mEditText = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.search_view, "field 'mEditText'"), R.id.search_view, "field 'mEditText'", EditText.class);
        searchActivity.mViewToolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.toolbar, "field 'mViewToolbar'"), R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
        searchActivity.mViewCancel = ButterKnifeUtils.findRequiredView(rootView, R.id.search_view_cancel, "field 'mViewCancel'");
        searchActivity.mHintRecommendView = ButterKnifeUtils.findRequiredView(rootView, R.id.container, "field 'mHintRecommendView'");
        searchActivity.mSystemRecommendView = ButterKnifeUtils.findRequiredView(rootView, R.id.container2, "field 'mSystemRecommendView'");
        searchActivity.mSystemRecommend = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.rv_search_books, "field 'mSystemRecommend'"), R.id.rv_search_books, "field 'mSystemRecommend'", RecyclerView.class);
        searchActivity.mViewSearch = ButterKnifeUtils.findRequiredView(rootView, R.id.search_view_search, "field 'mViewSearch'");
    }

    @Override
    public void unbind() {
    }
}
