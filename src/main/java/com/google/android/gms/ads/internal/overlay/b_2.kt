package com.google.android.gms.ads.internal.overlay

import com.evbetor.app.common.config.FlipAnimation
import elritix.io.component.widget.RadioGroupLayout
import com.google.android.gms.internal.appset.h
import group.deny.app.reader.PageControllerView2
import group.deny.app.reader.ReaderActivity
import listeners.OnCheckedChangeListener
import preferences.AppPreferences

/**
 * App logic that R8 merged under an ads name: the reader's page-turn animation picker. The
 * buttons are laid out in FlipAnimation order; the checked one is saved as the setting and the
 * reader's page view turns pages with it.
 */
class b_2(private val view: PageControllerView2) : OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroupLayout?, checkedId: Int) {
        val buttons = group ?: return
        val index = (0 until buttons.childCount).firstOrNull { buttons.getChildAt(it).id == checkedId } ?: return
        val animation = FlipAnimation.values().getOrNull(index) ?: return
        AppPreferences.saveFlipAnimation(animation)
        ((view.callback as? h)?.b as? ReaderActivity)?.mPageView?.setFlipAnimation(animation)
    }
}
