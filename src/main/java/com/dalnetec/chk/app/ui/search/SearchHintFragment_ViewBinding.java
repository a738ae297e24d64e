/*
 * Assigns a SearchHintFragment's history, recommendation and hot-search views from a root view,
 * and clears them again on unbind. The constructor keeps the fragment as its target, which is the
 * only state unbind uses. unbind then nulls every field the constructor set, so the fragment holds
 * no views once its layout goes away.
 */
package com.dalnetec.chk.app.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;
import elritix.io.component.widget.FlowLayout;

public class SearchHintFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it to tell whether clearing
     * has already happened.
     */
    private SearchHintFragment target;

    public SearchHintFragment_ViewBinding(SearchHintFragment fragment, View rootView) {
        this.target = fragment;
        // Fields bound without castView, like this one, receive a plain View. The rest are cast to
        // the widget class passed as the last argument.
        fragment.mHistoryArea =  ButterKnifeUtils.findRequiredView(rootView, R.id.search_hint_history, "field 'mHistoryArea'");
        fragment.mHistoryContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.search_history_container, "field 'mHistoryContainer'"), R.id.search_history_container, "field 'mHistoryContainer'", FlowLayout.class);
        fragment.mHistoryClear =  ButterKnifeUtils.findRequiredView(rootView, R.id.search_history_clear, "field 'mHistoryClear'");
        fragment.mRecommendList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.search_hint_recommend_list, "field 'mRecommendList'"), R.id.search_hint_recommend_list, "field 'mRecommendList'", RecyclerView.class);
        fragment.mHotContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.search_hint_hot_container, "field 'mHotContainer'"), R.id.search_hint_hot_container, "field 'mHotContainer'", FlowLayout.class);
        fragment.mHotSearchMore =  ButterKnifeUtils.findRequiredView(rootView, R.id.hot_search_next_view, "field 'mHotSearchMore'");
        fragment.mHotSearchMoreImg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.hot_search_next_change, "field 'mHotSearchMoreImg'"), R.id.hot_search_next_change, "field 'mHotSearchMoreImg'", AppCompatImageView.class);
        fragment.mRecommendMore =  ButterKnifeUtils.findRequiredView(rootView, R.id.hot_recommend_next_view, "field 'mRecommendMore'");
        fragment.mRecommendMoreImg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.hot_recommend_next_change, "field 'mRecommendMoreImg'"), R.id.hot_recommend_next_change, "field 'mRecommendMoreImg'", AppCompatImageView.class);
        fragment.mHotRecommendTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(rootView, R.id.recommend_hot_title, "field 'mHotRecommendTitle'"), R.id.recommend_hot_title, "field 'mHotRecommendTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field before clearing makes a second
        // unbind return at the null check instead of clearing again.
        SearchHintFragment target = this.target;
        if (target == null) return;
        this.target = null;

        // The ten fields cleared here match the ten assigned in the constructor, so a field added
        // there needs a matching line here.
        target.mHistoryArea = null;
        target.mHistoryContainer = null;
        target.mHistoryClear = null;
        target.mRecommendList = null;
        target.mHotContainer = null;
        target.mHotSearchMore = null;
        target.mHotSearchMoreImg = null;
        target.mRecommendMore = null;
        target.mRecommendMoreImg = null;
        target.mHotRecommendTitle = null;
    }
}
