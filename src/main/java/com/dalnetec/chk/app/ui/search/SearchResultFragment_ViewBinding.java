/*
 * Sets the fragment's result list, status layout and back-to-top button from a root view, casting
 * each lookup to the type of the field it fills. No target is kept, so unbind has nothing to clear
 * and the fragment's fields stay set afterwards.
 */
package com.dalnetec.chk.app.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import binding.ButterKnifeUtils;

/**
 * Binds the three views of SearchResultFragment's layout. Every id must exist in search_result_frag.
 */
public class SearchResultFragment_ViewBinding implements Unbinder {
    /**
     * Each field is assigned directly on the fragment, so every bound field must be visible from
     * this package.
     */
    public SearchResultFragment_ViewBinding(SearchResultFragment searchFragment, View rootView) {
        searchFragment.mSearchList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.search_result_list, "field 'mSearchList'"), R.id.search_result_list, "field 'mSearchList'", RecyclerView.class);
        searchFragment.mStatusLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.search_result_status, "field 'mStatusLayout'"), R.id.search_result_status, "field 'mStatusLayout'", NewStatusLayout.class);
        searchFragment.mToTopView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.to_top, "field 'mToTopView'"), R.id.to_top, "field 'mToTopView'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
