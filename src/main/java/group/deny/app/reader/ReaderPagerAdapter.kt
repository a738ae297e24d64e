/*
 * Pages the reader's view pager over views it already holds. Each position maps to the existing
 * child at that index, and the page count follows mTabTitles.
 */
package group.deny.app.reader

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ReaderPagerAdapter(private val activity: ReaderActivity) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any = activity.mViewPager.getChildAt(position)

    override fun getCount(): Int = activity.mTabTitles.size

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`
}
