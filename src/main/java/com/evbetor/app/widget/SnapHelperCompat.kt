package com.evbetor.app.widget

import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a scrolled list so that the item nearest the centre comes to rest there. */
class SnapHelperCompat : LinearSnapHelper()
