/*
 * Builds the whole screen in code: a black ViewPager whose pages are ImageViews loaded by Glide
 * from the url list, and a row of dot images laid over its bottom edge. The dot drawables and
 * their container stay as fields after onCreate. A PageChangeDispatcher built from this activity
 * is attached to the pager.
 */
package com.dalnetec.chk.app.ui.setting.feedback.preview

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.ui.bookshelf.PageChangeDispatcher
import util.DensityUtils

/**
 * Full-screen pictures (extra "urls", opened at "position"): swipe between them, with a dot for
 * each picture under them; a tap closes the screen.
 */
class PreviewActivity : BaseActivity() {

    lateinit var mIndicatorContainer: LinearLayout
    lateinit var mSelected: Drawable
    lateinit var mDefault: Drawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "urls" extra the list is empty, so the pager has no pages and no dots are made.
        val urls = intent.getStringArrayListExtra("urls") ?: arrayListOf()
        val position = intent.getIntExtra("position", 0)
        // Dots are 8 dp, and each side gets a third of that as padding by integer division, so a
        // 16 px dot gets 5 px per side.
        val dotSize = DensityUtils.dpToPx(8)
        mSelected = dot(Color.WHITE, dotSize)
        mDefault = dot(Color.GRAY, dotSize)

        val pager = ViewPager(this)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // Identity works because instantiateItem returns the ImageView itself as the page key.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, index: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                Glide.with(image).load(urls[index]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, index: Int, item: Any) {
                // Removes a page view the pager no longer keeps, so a revisited page is built and
                // loaded again.
                container.removeView(item as View)
            }
        }

        mIndicatorContainer = LinearLayout(this)
        mIndicatorContainer.gravity = Gravity.CENTER
        // A single picture needs no dots.
        if (urls.size > 1) {
            for (i in urls.indices) {
                val dotView = ImageView(this)
                dotView.setPadding(dotSize / 3, 0, dotSize / 3, 0)
                // Only the dot at the starting position begins white, and a position outside the
                // list leaves every dot gray.
                dotView.setImageDrawable(if (i == position) mSelected else mDefault)
                mIndicatorContainer.addView(dotView)
            }
        }
        pager.addOnPageChangeListener(PageChangeDispatcher(this, 1))
        // ViewPager keeps the current item inside the page range, so an out-of-range position
        // lands on the nearest page.
        pager.currentItem = position

        val root = FrameLayout(this)
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val dotsParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        // The dot row spans the width at the bottom, 24 dp up. It is drawn over the pager because
        // it is added after it.
        dotsParams.bottomMargin = DensityUtils.dpToPx(24)
        root.addView(mIndicatorContainer, dotsParams)
        setContentView(root)
    }

    private fun dot(color: Int, size: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setSize(size, size)
    }
}
