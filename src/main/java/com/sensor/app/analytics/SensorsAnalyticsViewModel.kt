package com.sensor.app.analytics

import androidx.lifecycle.ViewModel

/** The analytics view model a dialog holds for its screen; it carries no state of its own yet. */
class SensorsAnalyticsViewModel : ViewModel()
