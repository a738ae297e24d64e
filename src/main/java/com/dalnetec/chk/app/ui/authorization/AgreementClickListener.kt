/*
 * Makes a span of agreement text clickable, passing the same color value twice to
 * ColorClickableSpan, and opens the chosen page through WebNavigator with the fragment's context.
 */
package com.dalnetec.chk.app.ui.authorization

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import web.AgreementUrls
import app.database.query.WebNavigator
import span.ColorClickableSpan

// Type 0 opens the service terms, any other type the privacy policy.
class AgreementClickListener(val fragment: SocialSignInFragment, val type: Int) :
    ColorClickableSpan(-16776777, -16776777) {
    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when the
     * span is tapped.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> WebNavigator.open(
                fragment.requireContext(),
                AgreementUrls.SERVICE_TERMS
            )
            else -> WebNavigator.open(
                fragment.requireContext(),
                AgreementUrls.PRIVACY_POLICY
            )
        }
        // The click is reported to Sensors analytics after either page is opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
