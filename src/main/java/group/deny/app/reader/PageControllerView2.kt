/*
 * Reader overlay with sliding top and bottom bars, a format menu, and chapter navigation. Its
 * theme, font-size, line-spacing and script controls write into a shared ReaderSettings and then
 * call refresh on it. onFinishInflate binds the views and listeners. setSettingBuilder must run
 * before any settings click or theme change, because settingBuilder is lateinit. The host opens
 * and closes the overlay with toggle, hide and showControls. Bits in flag record whether the bars
 * and the format menu are showing, and clicks are debounced by view id through lastClickedId and
 * delayedAction.
 */
package group.deny.app.reader

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CheckedTextView
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.google.android.gms.ads.internal.overlay.b_2
import com.google.android.gms.internal.appset.h
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import util.DensityUtils
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.ReaderSettings
import listeners.OnCheckedChangeListener
import com.dalnetec.chk.app.ui.reader.endpage.EndPageActivity
import app.task.TaskRunnable
import themes.ThemeResolver
import elritix.io.component.widget.RadioGroupLayout

open class PageControllerView2(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), View.OnClickListener, OnCheckedChangeListener {
    /**
     * These lateinit views are assigned in onFinishInflate; reading any of them before inflation
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var topPanel: View
    private lateinit var bottomBar: View
    private lateinit var indexButton: View
    private lateinit var previousButton: View
    private lateinit var nextButton: View
    private lateinit var progressSeekBar: AppCompatSeekBar
    private lateinit var fontButton: View
    private lateinit var brightnessButton: AppCompatTextView
    private lateinit var formatMenu: View
    private lateinit var pageIndicator: TextView
    private lateinit var brightnessSeekBar: AppCompatSeekBar
    private lateinit var themeScroll: HorizontalScrollView
    private lateinit var themeGroup: RadioGroupLayout
    private lateinit var fontLargerButton: View
    private lateinit var fontSmallerButton: View
    private lateinit var sOrTButton: CheckedTextView
    private lateinit var lineSpacingSmallerButton: View
    private lateinit var lineSpacingNormalButton: View
    private lateinit var lineSpacingLargeButton: View
    private lateinit var animationGroup: RadioGroupLayout
    private lateinit var autoSubscribeSwitch: SwitchCompat
    private lateinit var autoSubscribeGroup: Group
    /** The views the hide animations remove: the bars, the page indicator and the format menu. */
    lateinit var headerView: View
    lateinit var footerView: View
    lateinit var menuView: View
    lateinit var optionsView: View
    /** 0 while the overlay goes away with its bars. */
    @JvmField var displayMode = 0
    /** Enabled while auto-subscribe is on. */
    lateinit var applyButton: View
    /**
     * Set only through setCallback. The previous and next buttons use it only when it is non-null.
     */
    var callback: ReaderCallback2? = null
        private set
    private lateinit var settingBuilder: ReaderSettings
    private val themeResolver = ThemeResolver
    /**
     * Posted 500 ms after each accepted click in onClick.
     */
    private val delayedAction = DelayedAction(this, 0)
    private var staFlag = 0
    private var clickedView = 0
    /**
     * View id of the last accepted click. A value of 0 or less lets any click through.
     */
    var lastClickedId = 0
    /**
     * Bit 1 is set while the bars are shown, and bit 2 while the format menu is shown. Calling
     * setFlag with or and then xor of the same bit clears it: flag 3 becomes 3 after or 2, then 1
     * after xor 2.
     */
    private var flag = 0
    private fun setFlag(flag: Int) {
        this.flag = flag
    }

    fun setCallback(callback: ReaderCallback2?) {
        this.callback = callback
    }

    /**
     * Binds every view first, so the later listener calls and the header, footer, menu and options
     * aliases all refer to inflated children.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        topPanel = findViewById(R.id.reader_top_panel)
        bottomBar = findViewById(R.id.reader_controller_bottom_bar)
        indexButton = findViewById(R.id.reader_controller_index)
        previousButton = findViewById(R.id.reader_controller_previous)
        progressSeekBar = findViewById(R.id.reader_controller_progress)
        nextButton = findViewById(R.id.reader_controller_next)
        fontButton = findViewById(R.id.reader_controller_font)
        brightnessButton = findViewById(R.id.reader_controller_brightness)
        formatMenu = findViewById(R.id.format_menu_view)
        pageIndicator = findViewById(R.id.reader_controller_indicator)
        brightnessSeekBar = findViewById(R.id.reader_controller_brightness_value)
        themeGroup = findViewById(R.id.format_menu_theme_group)
        themeScroll = findViewById(R.id.format_menu_theme)
        lineSpacingNormalButton = findViewById(R.id.format_menu_line_spacing_normal)
        lineSpacingLargeButton = findViewById(R.id.format_menu_line_spacing_large)
        lineSpacingSmallerButton = findViewById(R.id.format_menu_line_spacing_smaller)
        fontLargerButton = findViewById(R.id.format_menu_font_larger)
        fontSmallerButton = findViewById(R.id.format_menu_font_smaller)
        sOrTButton = findViewById(R.id.format_menu_font_SOrT)
        animationGroup = findViewById(R.id.format_menu_animation_group)
        autoSubscribeSwitch = findViewById(R.id.format_menu_auto_subscribe)
        autoSubscribeGroup = findViewById(R.id.format_menu_auto_subscribe_group)
        headerView = topPanel
        footerView = bottomBar
        menuView = pageIndicator
        optionsView = formatMenu
        applyButton = autoSubscribeSwitch
        indexButton!!.setOnClickListener(this)
        previousButton!!.setOnClickListener(this)
        nextButton!!.setOnClickListener(this)
        fontButton!!.setOnClickListener(this)
        brightnessButton!!.setOnClickListener(this)
        themeGroup!!.setOnCheckedChangeListener(this)
        lineSpacingNormalButton!!.setOnClickListener(this)
        lineSpacingLargeButton!!.setOnClickListener(this)
        lineSpacingSmallerButton!!.setOnClickListener(this)
        fontLargerButton!!.setOnClickListener(this)
        fontSmallerButton!!.setOnClickListener(this)
        sOrTButton!!.setOnClickListener(this)
        // b_2 receives this view, so flip-animation choices go through this controller.
        animationGroup!!.setOnCheckedChangeListener(
            b_2(this)
        )
        autoSubscribeSwitch!!.setOnCheckedChangeListener(PageVisibilityListener(this))
        // If the system brightness setting is missing, the exception is swallowed and the
        // brightness bar starts at 0.
        var systemBrightness = 0
        try {
            systemBrightness = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
        }

        brightnessSeekBar!!.progress = systemBrightness
        // One listener class serves both bars; the second argument selects page progress (0) or
        // brightness (1).
        progressSeekBar!!.setOnSeekBarChangeListener(PageSeekBarListener(this, 0))
        brightnessSeekBar!!.setOnSeekBarChangeListener(PageSeekBarListener(this, 1))
    }

    /**
     * Only on a size change, the top panel is moved up by its own height and the bottom bar down
     * by its height, so both start off-screen. toggle and showControls later animate them back to
     * 0.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            topPanel!!.translationY = (-topPanel!!.height).toFloat()
            bottomBar!!.translationY = bottomBar!!.height.toFloat()
        }
    }

    /**
     * An action value of 1 that reaches the overlay itself, and is not handled by a child, closes
     * the format menu. hideFormatMenu also hides the bars.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (event.action == 1) {
            hideFormatMenu()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /** The page picked on the progress bar, and the last page index it can pick. */
    var seekProgress = 0
    var maxPage = 0

    /** Shows the bars when hidden, hides them when shown. */
    fun toggle() {
        // With bit 1 set the bars are showing, so the call becomes a hide.
        if ((flag and 1) != 0) {
            hide()
            return
        }
        visibility = View.VISIBLE
        headerView.visibility = View.VISIBLE
        footerView.visibility = View.VISIBLE
        menuView.visibility = View.VISIBLE
        setFlag(flag or 1)
        val set = AnimatorSet()
        // Both animations start from the current translation rather than from the off-screen
        // offset, so a show that interrupts a running hide continues from where the panels are.
        set.playTogether(
            ObjectAnimator.ofFloat(topPanel, "translationY", topPanel.translationY, 0f),
            ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.translationY, 0f)
        )
        set.duration = 300L
        set.start()
    }

    /** Hides the format menu when it is shown, else the bars. */
    fun hide() {
        // Bit 2 means the format menu is open; hideFormatMenu also hides the bars, so both cases
        // end with the bars gone.
        if ((flag and 2) != 0) hideFormatMenu() else hideControls(true)
    }

    /** Moves the progress bar to [page] of [pageCount] pages. */
    fun setProgress(page: Int, pageCount: Int) {
        // Page indexes are zero-based. For example, 120 pages give a maximum of 119, and the seek
        // bar can select 0 through 119.
        maxPage = pageCount - 1
        progressSeekBar.max = maxPage
        progressSeekBar.progress = page
    }

    fun setPageIndicator(indicatorText: String?) {
        pageIndicator!!.text = indicatorText
    }

    /**
     * Always returns true, so touches inside this view are not passed to views under it, even when
     * no child handles them.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    /**
     * Bound to themeGroup in onFinishInflate, so it runs whenever a theme button becomes checked,
     * including checks made in code by the brightness button and by setSettingBuilder.
     */
    override fun onCheckedChanged(
        group1: RadioGroupLayout?,
        checkedId: Int
    ) {
        val settingB = settingBuilder
        // Maps the checked button id to a theme name through the companion's themeNames table.
        val themeName = PageControllerView2.themeNames[checkedId]
        val theme = themeResolver.resolve(themeName)
        // Only on a day-to-night change is the day theme id saved in previousThemeId. The
        // brightness button later restores it, and a night-to-night change leaves it alone.
        if (theme.isNight() && !settingB.theme.isNight()) {
            settingB.previousThemeId = settingB.theme.themeId()
        }
        settingB.theme = theme
        // Adds bit 8 to the settings' change flags before refresh; other bits already in
        // changedFlags are kept.
        settingB.changedFlags = settingB.changedFlags or 8
        settingBuilder!!.refresh()
    }

    /**
     * Uses the enum's ordinal as a child index, so the children of animationGroup must be in the
     * same order as the FlipAnimation constants.
     */
    fun setFlipAnimation(animation: FlipAnimation) {
        val id = animationGroup!!.getChildAt(animation.ordinal).id
        if (id != -1) {
            animationGroup!!.setChecked(id)
        }
    }

    /**
     * The label and icon name the mode the brightness button switches to. The icon bounds are set
     * to 24 dp because setCompoundDrawables draws a drawable at its own bounds.
     */
    fun showNightLabel() {
        brightnessButton!!.text = "夜间"
        val drawable = resources.getDrawable(R.drawable.ic_night)
        val dp = DensityUtils.dp(24)
        drawable.setBounds(0, 0, dp, dp)
        brightnessButton!!.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Same as showNightLabel, with the day text and icon; it is shown while a night theme is
     * active.
     */
    fun showDayLabel() {
        brightnessButton!!.text = "日间"
        val drawable = resources.getDrawable(R.drawable.ic_light)
        val dp = DensityUtils.dp(24)
        drawable.setBounds(0, 0, dp, dp)
        brightnessButton!!.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Clears bit 2 and slides the menu down by its measured height. AnimatorEndListener runs with
     * mode 1 when the slide ends. hideControls(true) then hides the bars and the keyboard as well.
     */
    fun hideFormatMenu() {
        displayMode = 0
        setFlag(flag or 2)
        setFlag(flag xor 2)
        val animator = ObjectAnimator.ofFloat(
            formatMenu,
            "translationY",
            0.0f,
            formatMenu!!.measuredHeight.toFloat()
        )
        animator.addListener(AnimatorEndListener(this, 1))
        animator.duration = 300L
        animator.start()
        hideControls(true)
    }

    /**
     * Clears bit 1 and moves the top panel up and the bottom bar down by their measured heights,
     * starting from where they are now. AnimatorEndListener runs with mode 0 at the end. When
     * removeUI is true, the soft keyboard for rootView is closed too.
     */
    fun hideControls(removeUI: Boolean) {
        setFlag(flag or 1)
        setFlag(flag xor 1)
        val set = AnimatorSet()
        val topPanelAn = ObjectAnimator
            .ofFloat(topPanel, "translationY", topPanel!!.translationY, (-topPanel!!.measuredHeight).toFloat())
        val bottomBarAn = ObjectAnimator
            .ofFloat(bottomBar, "translationY", bottomBar!!.translationY, bottomBar!!.measuredHeight.toFloat())
        set.playTogether(topPanelAn, bottomBarAn)
        set.addListener(AnimatorEndListener(this, 0))
        set.duration = 300L
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()
        if (removeUI) {
            ToastUtil.hideKeyboard(rootView)
        }
    }

    /**
     * Does the same as toggle's show path without checking bit 1 first. It also sets the bits of
     * 1280 and clears the bits of 6 in the root view's system UI visibility.
     */
    fun showControls() {
        visibility = View.VISIBLE
        bottomBar!!.visibility = View.VISIBLE
        topPanel!!.visibility = View.VISIBLE
        pageIndicator!!.visibility = View.VISIBLE
        setFlag(flag or 1)
        val set = AnimatorSet()
        val topPanelAn = ObjectAnimator.ofFloat(topPanel, "translationY", topPanel!!.translationY, 0.0f)
        val bottomBarAn = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar!!.translationY, 0.0f)
        set.playTogether(topPanelAn, bottomBarAn)
        set.duration = 300L
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()
        val view = rootView
        view.systemUiVisibility = ((view.systemUiVisibility or 1280) and 6.inv())
    }

    /**
     * Enabled and checked state move together, so a false value leaves the switch both off and
     * disabled.
     */
    fun setAutoSubscribe(autoSubscribe: Boolean) {
        autoSubscribeSwitch!!.isEnabled = autoSubscribe
        autoSubscribeSwitch!!.isChecked = autoSubscribe
    }

    fun setAutoSubscribeShow(isShow: Boolean) {
        autoSubscribeGroup!!.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The click is tracked on every call, including clicks skipped by the repeat check.
     */
    override fun onClick(v: View) {
        val id = v.id
        // a repeated click on the same view is ignored until delayedAction runs
        if (lastClickedId <= 0 || lastClickedId != id) {
            lastClickedId = id
            postDelayed(delayedAction, 500L)
            val readerActivity: ReaderActivity
            // Previous chapter: with none, a start-of-book toast is shown. A chapter with vip 1
            // while the stored user id is 0 opens login instead. Otherwise the loading view is
            // shown and the chapter is requested with load mode 0.
            if (id == R.id.reader_controller_previous) {
                if (callback != null) {
                    // Requires callback to be of type h; any other ReaderCallback2 throws
                    // ClassCastException.
                    readerActivity = (callback as h).b as ReaderActivity
                    val prevChapter = readerActivity.mViewModel.getCurrentChapter().prevChapter
                    if (prevChapter == null) {
                        ToastUtil.showToast(
                            readerActivity,
                            readerActivity.getString(R.string.read_chapter_start_hint)
                        )
                    } else if (prevChapter.vip == 1 && StoreProvider.getUserId() == 0) {
                        LoginActivity.start(readerActivity)
                    } else {
                        readerActivity.setLoadingVisible(true)
                        readerActivity.mLoadMode = 0
                        // The chapter id is stored on the activity before subscribeChapter, which
                        // then reads it back from mCurrentChapterId.
                        readerActivity.mCurrentChapterId = prevChapter.id
                        readerActivity
                            .mViewModel.subscribeChapter(
                                readerActivity.mCurrentChapterId, 0L, false
                            )
                    }
                }
            } else {
                val readerAc: ReaderActivity
                if (id == R.id.reader_controller_index) {
                    // The menu and bars start their 300 ms slide, and DelayedAction mode 1 is
                    // posted with the same delay, so it runs once those animations would have
                    // ended.
                    hideFormatMenu()
                    if (callback != null) {
                        postDelayed(DelayedAction(this, 1), 300L)
                    }
                } else if (id == R.id.reader_controller_next) {
                    if (callback != null) {
                        readerAc = (callback as h).b as ReaderActivity
                        val nextChapter = readerAc.mViewModel.getCurrentChapter().nextChapter
                        if (nextChapter == null) {
                            EndPageActivity.start(readerAc, readerAc.mBookId)
                            // Book status 2 selects the finished-book message; any other status
                            // selects the in-progress message.
                            if (readerAc.mBook.book.status == 2) {
                                ToastUtil.showToast(
                                    readerAc,
                                    readerAc.getString(R.string.message_finish_book_reading)
                                )
                            } else {
                                ToastUtil.showToast(
                                    readerAc,
                                    readerAc.getString(R.string.message_in_progress_book)
                                )
                            }
                        } else if (nextChapter.vip == 1 && StoreProvider.getUserId() == 0) {
                            LoginActivity.start(readerAc)
                        } else {
                            readerAc.setLoadingVisible(true)
                            readerAc.mLoadMode = 0
                            readerAc.mCurrentChapterId = nextChapter.id
                            readerAc
                                .mViewModel.subscribeChapter(
                                    readerAc.mCurrentChapterId, 0L, false
                                )
                        }
                    }
                } else if (id == R.id.reader_controller_font) {
                    displayMode = 1
                    hideControls(false)
                    formatMenu!!.visibility = View.VISIBLE
                    setFlag(flag or 2)
                    val animator: Animator = ObjectAnimator.ofFloat(formatMenu, "translationY",
                        formatMenu!!.height.toFloat(), 0.0f)
                    animator.duration = 300L
                    animator.start()
                } else {
                    // The theme is not assigned here. The button whose mapped name matches the
                    // target is checked in themeGroup, and onCheckedChanged then applies the
                    // theme. If the saved previous theme id is not in themeNames, no button is
                    // checked and the theme stays the same.
                    if (id == R.id.reader_controller_brightness) {
                        val themeId: String
                        // Going to night uses the fixed "default.night" entry. Coming back uses
                        // previousThemeId, which onCheckedChanged stores when night is entered.
                        if (!settingBuilder!!.theme.isNight()) {
                            themeId = "default.night"
                            settingBuilder!!.theme
                            showDayLabel()
                        } else {
                            themeId = settingBuilder!!.previousThemeId
                            showNightLabel()
                        }

                        var i = 0
                        while (i < themeNames.size()) {
                            if (themeNames.valueAt(i) == themeId) {
                                themeGroup!!.setChecked(themeNames.keyAt(i))
                            }
                            ++i
                        }
                    } else {
                        val size: Int
                        // Adds 2 sp, converted to pixels with the system display metrics and
                        // truncated to Int. Pressing this re-enables the smaller button. The 30 dp
                        // limit is compared with the size before this step is added.
                        if (id == R.id.format_menu_font_larger) {
                            size = settingBuilder!!.fontSize
                            fontSmallerButton!!.isEnabled = true
                            if (size + 1 >= DensityUtils.dp(30)) {
                                fontLargerButton!!.isEnabled = false
                            }
                            settingBuilder
                                .setFontSize(
                                    (size + TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        2.0f,
                                        Resources.getSystem().displayMetrics
                                    )).toInt()
                                )
                            settingBuilder!!.refresh()
                        } else if (id == R.id.format_menu_font_smaller) {
                            size = settingBuilder!!.fontSize
                            fontLargerButton!!.isEnabled = true
                            if (size <= DensityUtils.dp(14)) {
                                fontSmallerButton!!.isEnabled = false
                            }
                            settingBuilder
                                .setFontSize(
                                    (size - TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_SP,
                                        2.0f,
                                        Resources.getSystem().displayMetrics
                                    )).toInt()
                                )
                            settingBuilder!!.refresh()
                        } else if (id == R.id.format_menu_line_spacing_large) {
                            settingBuilder!!.setLineSpacing(DensityUtils.dp(12))
                            settingBuilder!!.refresh()
                        } else if (id == R.id.format_menu_line_spacing_normal) {
                            settingBuilder!!.setLineSpacing(DensityUtils.dp(8))
                            settingBuilder!!.refresh()
                        } else if (id == R.id.format_menu_line_spacing_smaller) {
                            settingBuilder!!.setLineSpacing(DensityUtils.dp(6))
                            settingBuilder!!.refresh()
                        } else if (id == R.id.format_menu_font_SOrT) {
                            if (settingBuilder!!.lang === OptionConfig.LANG.zh_CN) {
                                settingBuilder!!.setLang(OptionConfig.LANG.zh_TW)
                                sOrTButton!!.isChecked = true
                            } else {
                                settingBuilder!!.setLang(OptionConfig.LANG.zh_CN)
                                sOrTButton!!.isChecked = false
                            }

                            settingBuilder!!.refresh()
                        }
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Must be called before any settings click or theme change. It syncs the script button, the
     * brightness label and the checked theme with the settings that were passed in.
     */
    fun setSettingBuilder(settingBuilder: ReaderSettings) {
        this.settingBuilder = settingBuilder
        sOrTButton!!.isChecked = settingBuilder.lang === OptionConfig.LANG.zh_TW
        if (settingBuilder.theme.isNight()) {
            brightnessButton!!.text = "日间"
            showDayLabel()
        } else {
            showNightLabel()
        }

        val theme = settingBuilder.theme
        // Finds the button id whose mapped name equals the current theme id. This is the reverse
        // of the lookup in onCheckedChanged.
        val index = themeNames.indexOfValue(theme.themeId())
        themeGroup!!.setChecked(themeNames.keyAt(index))
        // Posted, so TaskRunnable runs on the UI queue after the current work, with themeGroup, 11
        // and themeScroll as arguments.
        themeGroup!!.post(
            TaskRunnable(
                themeGroup!!,
                11,
                themeScroll
            )
        )
    }

    companion object {
        /**
         * Maps theme button ids to theme ids. onCheckedChanged reads it by id, while the
         * brightness button and setSettingBuilder search it by value.
         */
        private val themeNames = SparseArray<String>()

        init {
            themeNames.put(R.id.format_menu_theme_default, "theme.1")
            themeNames.put(R.id.format_menu_theme_1, "theme.2")
            themeNames.put(R.id.format_menu_theme_2, "theme.3")
            themeNames.put(R.id.format_menu_theme_3, "theme.4")
            themeNames.put(R.id.format_menu_theme_4, "theme.5")
            themeNames.put(R.id.format_menu_theme_5, "default.night")
            themeNames.put(R.id.format_menu_theme_6, "theme.gray")
            themeNames.put(R.id.format_menu_theme_7, "theme.pink")
        }
    }
}
