package com.dalnetec.chk.app.ui.bookshelf

import android.widget.ImageView

/**
 * Page change listener shared by several screens.
 *
 *  kind=0 → BookshelfFragment: resets the editor and syncs the list mode toggle.
 *  kind=1 → PreviewActivity: highlights the indicator of the selected page.
 *  otherwise → forwards page events to the CommonNavigator of a MagicIndicator.
 */
class PageChangeDispatcher(
    private val owner: Any,
    private val kind: Int,
) : androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        when (kind) {
            // With kind 0 the owner must be a BookshelfFragment, or this cast throws
            // ClassCastException.
            0 -> with(owner as BookshelfFragment) {
                // Runs before currentPage is updated, so edit mode is turned off on the page being
                // left, not on the newly selected one.
                resetEditor()
                // View modes other than 1 and 2 leave the toggle as it is.
                when (getFragmentAt(position).viewMode) {
                    1 -> listMode.setChecked(true)
                    2 -> listMode.setChecked(false)
                }
                currentPage = position
            }
            1 -> with(owner as com.dalnetec.chk.app.ui.setting.feedback.preview.PreviewActivity) {
                val childCount = mIndicatorContainer.childCount
                // Returning here exits onPageSelected, so a preview with no indicators does
                // nothing.
                if (childCount == 0) return
                for (i in 0 until childCount) {
                    val imageView = mIndicatorContainer.getChildAt(i) as ImageView
                    // At most one indicator shows mSelected. If position is at or beyond
                    // childCount, all of them show mDefault.
                    imageView.setImageDrawable(if (i == position) mSelected else mDefault)
                }
            }
            else -> (owner as net.lucode.hackware.magicindicator.MagicIndicator).let {
                (it.navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator?)?.onPageSelected(position)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // Bookshelf and preview ignore scroll events
            0, 1 -> {}
            else -> (owner as net.lucode.hackware.magicindicator.MagicIndicator).let {
                (it.navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator?)
                    ?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // Bookshelf and preview ignore scroll state changes
            0, 1 -> {}
            else -> (owner as net.lucode.hackware.magicindicator.MagicIndicator).let {
                (it.navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator?)?.let { nav ->
                    if (nav.adapter != null) nav.onPageScrollStateChanged(state)
                }
            }
        }
    }
}
