/*
 * Handles two SearchResultFragment buttons, chosen by the mode given at construction. Mode 0
 * returns the result list to its top. Any other mode runs the search again with the fragment's
 * current keyword.
 */
package com.dalnetec.chk.app.ui.search;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchResultFragment fragment;

    public SearchFragmentClickListener ( SearchResultFragment searchResultFragment, int i ) {
        mode = i;
        fragment = searchResultFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final SearchResultFragment fragment = this.fragment;
                // Mode 0 scrolls to the first row, hides the top button and
                // resets offset to 0.
                fragment.mSearchList.scrollToPosition(0);
                fragment.mToTopView.setVisibility(View.GONE);
                // Keeps the stored scroll offset in step with the list that was just moved, so
                // later scroll handling starts from the top.
                fragment.scrollPosition = 0;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                final SearchResultFragment resultFragment = this.fragment;
                // Runs again with the keyword already stored on the fragment. The keyword itself
                // is not changed here.
                resultFragment.search(resultFragment.keyword);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
