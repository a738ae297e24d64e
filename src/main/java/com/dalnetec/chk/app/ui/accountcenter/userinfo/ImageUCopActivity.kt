/*
 * Builds the avatar crop screen in code. A GestureCropImageView fills the space above a bar with
 * Cancel at one end and Done at the other. Cancel goes to UserInfoClickListener kind 2. Done hands
 * the crop view and a TaggedWrapper to cropAndSaveImage. The picture is loaded from the launching
 * intent after the layout is set.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.wrapper2.TaggedWrapper
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView

/**
 * The avatar crop screen: the picture in a crop view, with Cancel and Done below. Done crops to
 * the options UserInfoFragment put on the intent and returns the result (TaggedWrapper's crop
 * callback); Cancel just closes.
 */
class ImageUCopActivity : UCropActivity() {
    /**
     * Assigned in onCreate before anything reads it.
     */
    lateinit var cropImageView: GestureCropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropImageView = GestureCropImageView(this)
        // 16 dp converted to pixels; at density 2 this is 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val cancel = TextView(this).apply {
            setText(android.R.string.cancel)
            setPadding(padding, padding, padding, padding)
            setOnClickListener(UserInfoClickListener(this@ImageUCopActivity, 2))
        }
        val done = TextView(this).apply {
            setText(android.R.string.ok)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { cropAndSaveImage(cropImageView, TaggedWrapper(this@ImageUCopActivity, 0)) }
        }
        val bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(cancel)
            // A zero-width spacer with weight 1 takes the free width, pushing Cancel and Done to
            // opposite ends.
            addView(android.view.View(this@ImageUCopActivity), LinearLayout.LayoutParams(0, 1, 1f))
            addView(done)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Zero height with weight 1 gives the crop view all the height the bar does not use.
            addView(cropImageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        })
        // Runs after the crop view is in the layout, so the image is set on the view that is
        // shown.
        setImageData(cropImageView, intent)
    }
}
