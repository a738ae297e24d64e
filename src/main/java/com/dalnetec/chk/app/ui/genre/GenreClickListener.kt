/*
 * One click handler serves both the fragment's toolbar back button and its error-state retry
 * button, with the type passed in choosing the action.
 */
package com.dalnetec.chk.app.ui.genre

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// Type 0 closes the page, any other type retries loading the genre list.
class GenreClickListener(
    private val fragment: GenreFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            else -> {
                with(fragment) {
                    // Loading is shown here because the view model never emits a loading state;
                    // the result later arrives through genreSubject.
                    stateHelper.showLoading()
                    viewModel.loadGenreList()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
