package com.sensor.app.analytics

/** Something on screen whose clicks and exposures are reported. */
interface AnalyticsItem
