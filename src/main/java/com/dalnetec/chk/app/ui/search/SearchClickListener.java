/*
 * Serves three SearchActivity buttons with one listener class, chosen by the mode passed in at
 * construction. Mode 0 clears the input, focuses it and shows the keyboard. Mode 1 does the same
 * only while the activity's pending flag is set, and otherwise goes back. Every other mode submits
 * a search from the typed text, or else from the hint. Each branch reports the click to the
 * Sensors analytics helper after its own work.
 */
package com.dalnetec.chk.app.ui.search;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evbetor.app.util.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SearchClickListener
    implements View.OnClickListener
{
    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener ( SearchActivity searchActivity, int i ) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final SearchActivity activity = this.activity;
                // Resets the flag that the hint-search branch below sets to true, so a cleared
                // field no longer counts as a hint search.
                activity.keywordFromUri = false;
                activity.searchInput.setText("");
                activity.searchInput.requestFocus();
                ToastUtil.setKeyboardVisible(activity.searchInput, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                final SearchActivity current = this.activity;
                if (current.pending) {
                    current.searchInput.setText("");
                    current.searchInput.requestFocus();
                    ToastUtil.setKeyboardVisible(current.searchInput, true);
                }
                else {
                    current.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                final SearchActivity searchActivity = this.activity;
                // The text is trimmed, so input of only spaces counts as empty and falls through
                // to the hint branch. For example, "  cat " searches "cat".
                String keyword = searchActivity.searchInput.getText().toString().trim();
                if (!keyword.trim().isEmpty()) {
                    searchActivity.showKeywordResults(keyword.trim());
                }
                else {
                    final String hint = searchActivity.searchInput.getHint().toString();
                    // The hint is used only when it has non-space text and the activity's
                    // hasLoaded flag is set. Otherwise the click only gets tracked.
                    if (!hint.trim().isEmpty() && searchActivity.hasLoaded) {
                        searchActivity.keywordFromUri = true;
                        final Fragment resultFragment = searchActivity.resultFragment;
                        // The hint search goes straight to the result fragment, and only if that
                        // fragment exists and is visible. Otherwise only keywordFromUri changes.
                        if (resultFragment != null && resultFragment.isVisible()) {
                            final SearchResultFragment visibleFragment = searchActivity.resultFragment;
                            final String trimmedHint = hint.trim();
                            if (!trimmedHint.isEmpty()) {
                                visibleFragment.search(trimmedHint);
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
