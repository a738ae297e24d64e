/*
 * Builds the tab strip for three screens: the home store fragment, the message fragment and the
 * reader activity. The tab count and titles come from the target's own title list. createIndicator
 * styles the underline for each screen. createTitleView makes one title view per index and
 * attaches a TabClickListener that moves the target's pager to that index. For messages, each
 * title sits inside a badge view that is also stored on the fragment. target must be the class
 * that type expects, or the casts throw.
 */
package com.dalnetec.chk.app.ui.bookstore

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import badge.BadgeOffsetRule
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.message.MessageFragment
import com.evbetor.app.widget.BoldPagerTitleView
import group.deny.app.reader.ReaderActivity
import navigator.NavigatorAdapter
import navigator.TabTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import util.DensityUtils
import util.DensityUtils as Dimens

// type selects whose tabs are shown: 0 home store, 1 messages, otherwise reader
class TabAdapter(val target: Any, val type: Int) : NavigatorAdapter() {

    /**
     * This is worked out again on every read, so it follows the target's current title list.
     */
    private val count: Int
        get() = when (type) {
            0 -> (target as HomeStoreFragment).tabTitles.size
            1 -> (target as MessageFragment).titles.size
            else -> (target as ReaderActivity).mTabTitles.size
        }

    override fun tabCount() = count
    override fun createIndicator(context: Context): LinePagerIndicator = when (type) {
        0 -> LinePagerIndicator(context).apply {
            mode = 2
            lineWidth = Dimens.dp(18).toFloat()
            roundRadius = 10f
            yOffset = Dimens.dp(4).toFloat()
            setColors(Color.parseColor("#CB4671"))
        }
        1 -> LinePagerIndicator(context).apply {
            mode = 2
            lineWidth = Dimens.dp(19).toFloat()
            roundRadius = 10f
            setColors((target as MessageFragment).resources.getColor(R.color.colorAccent))
        }
        else -> LinePagerIndicator(context).apply {
            mode = 2
            // Only the reader indicator also sets lineHeight.
            lineWidth = Dimens.dpToPx(40f)
            lineHeight = Dimens.dpToPx(3f)
            roundRadius = 10f
            setColors(Color.parseColor("#b74141"))
        }
    }

    override fun createTitleView(context: Context, i: Int): TabTitleView = when (type) {
        0 -> BoldPagerTitleView(context).apply {
            normalColor = Color.parseColor("#4A4A4A")
            selectedColor = Color.parseColor("#CB4671")
            // i indexes tabTitles directly, so it must be below tabCount.
            text = (target as HomeStoreFragment).tabTitles[i]
            selectedTextSize = 20
            normalTextSize = 18
            // The listener gets this adapter's type, so it takes its home store branch.
            setOnClickListener(TabClickListener(i, type, target))
        }
        1 -> {
            val view = BadgePagerTitleView(context)
            view.isAutoCancelBadge = true
            val fragment = target as MessageFragment
            // Every title view built here replaces fragment.badge. The calls below act on the view
            // just made, and the fragment keeps the last one built.
            fragment.badge = view
            val titleView = BoldPagerTitleView(context)
            titleView.setNormalColor(Color.parseColor("#333333"))
            titleView.setSelectedColor(fragment.resources.getColor(R.color.colorAccent))
            titleView.text = fragment.titles[i]
            titleView.selectedTextSize = 16
            titleView.normalTextSize = 15
            titleView.setOnClickListener(TabClickListener(i, 1, fragment))
            fragment.badge.setInnerPagerTitleView(titleView)
            // Every message tab first gets the inflated red dot as its badge.
            val dot = LayoutInflater.from(context).inflate(R.layout.red_dot_badge_layout, null) as ImageView
            fragment.badge.setBadgeView(dot)
            // Tab 0 drops the badge. Tab 1 keeps the dot 4 dip right of the content's right edge
            // and level with its top, but hidden. Higher indices keep the dot with no offset rules
            // set here.
            if (i == 0) {
                fragment.badge.setBadgeView(null)
            } else if (i == 1) {
                fragment.badge.setXBadgeRule(BadgeOffsetRule(BadgeAnchor.CONTENT_RIGHT, DensityUtils.dip2px(context, 4.0)))
                fragment.badge.setYBadgeRule(BadgeOffsetRule(BadgeAnchor.CONTENT_TOP, 0))
                fragment.badge.getBadgeView().visibility = View.INVISIBLE
            }
            fragment.badge.setAutoCancelBadge(false)
            // The badge wrapper is returned as the tab view, not the inner title.
            fragment.badge
        }
        else -> BoldPagerTitleView(context).apply {
            val activity = target as ReaderActivity
            // Unselected text follows the reader theme's text color; the selected color is fixed.
            normalColor = activity.mLayout.config.theme.textColor()
            selectedColor = Color.parseColor("#b74141")
            setText(activity.mTabTitles[i])
            selectedTextSize = 14
            normalTextSize = 14
            // Type 4 falls to the listener's else branch, which handles the reader.
            setOnClickListener(TabClickListener(i, 4, activity))
            // The first tab gets 24dp of side padding and later tabs get 72dp; every tab gets 9dp
            // at the bottom.
            if (i == 0) {
                setPadding(Dimens.dpToPx(24f).toInt(), 0, Dimens.dpToPx(24f).toInt(), Dimens.dpToPx(9f).toInt())
            } else {
                setPadding(Dimens.dpToPx(72f).toInt(), 0, Dimens.dpToPx(72f).toInt(), Dimens.dpToPx(9f).toInt())
            }
        }
    }
}
