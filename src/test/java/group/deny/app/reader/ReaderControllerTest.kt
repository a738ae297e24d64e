/*
 * Drives the reader's controller and format menu under Robolectric on a 320×560 mdpi screen, and
 * checks that each control changes both the saved settings and the laid-out page. Each test opens
 * a book through open, which waits for the first page, then taps the page centre so the controller
 * shows. Every button press goes through click, which settles afterwards so the new layout,
 * animations and clock catch up before any assertion. The lines helper flattens the chapter's text
 * pages into one list of lines. Settings are read from mSettings before and after each click, so
 * the order of clicks within a test matters.
 */
package group.deny.app.reader

import android.view.View
import android.widget.CheckedTextView
import android.widget.SeekBar
import anim.VerticalScrollAnimation
import com.dalnetec.chk.app.R
import group.deny.reader.config.OptionConfig
import group.deny.reader.model.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.AppPreferences

/** The controller's format menu: font size, spacing, script, themes, brightness, animation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h560dp-mdpi")
class ReaderControllerTest : ReaderTestBase() {

    /**
     * Settling after the click matters because the page is laid out again after a setting changes;
     * asserting straight after performClick could read the old pages.
     */
    private fun ReaderActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        settle(this)
    }

    /**
     * Every page is cast to Page.TextPage, so a chapter with any other kind of page throws
     * ClassCastException here; lines from all pages are joined, so results don't depend on where
     * the page breaks fall.
     */
    private fun ReaderActivity.lines() = mPageView.current.pages.flatMap { (it as Page.TextPage).lines }

    @Test
    fun theFormatMenuLaysThePageOutAgainAndSetsThemeAndBrightness() {
        val activity = open(1)
        // A tap at the centre of the 320×560 screen opens the controller rather than turning the
        // page; the font button can only be reached after this.
        tap(activity.mPageView, 160f, 280f)
        activity.click(R.id.reader_controller_font)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.format_menu_view).visibility)

        val size = activity.mSettings.fontSize
        // The first line's width is recorded so that the check after the click proves the chapter
        // was laid out again, not only that the setting changed.
        val firstLine = activity.lines().first().width
        activity.click(R.id.format_menu_font_larger)
        assertTrue(activity.mSettings.fontSize > size)
        // Laid out again with the larger letters.
        assertTrue(activity.lines().first().width > firstLine)

        val spacing = activity.mSettings.lineSpacing
        activity.click(R.id.format_menu_line_spacing_large)
        assertTrue(activity.mSettings.lineSpacing > spacing)
        assertEquals((activity.mSettings.fontSize + activity.mSettings.lineSpacing).toFloat(), activity.lines()[1].top - activity.lines()[0].top)

        // The script button sets lang to zh_TW and shows as checked; the second test shows that
        // another click switches back.
        activity.click(R.id.format_menu_font_SOrT)
        assertEquals(OptionConfig.LANG.zh_TW, activity.mSettings.lang)
        assertTrue(activity.findViewById<CheckedTextView>(R.id.format_menu_font_SOrT).isChecked)

        // The day theme object is kept so the test can later show that leaving night mode gives a
        // new theme object with the same id.
        val day = activity.mSettings.theme
        activity.click(R.id.format_menu_theme_2)
        // The view numbered 2 selects the theme whose id is "theme.3"; this assertion pins that
        // mapping.
        assertEquals("theme.3", activity.mSettings.theme.themeId())
        // Day/night: night, then back to the day theme.
        activity.click(R.id.reader_controller_brightness)
        assertTrue(activity.mSettings.theme.isNight())
        // Sampling pixel (2, 100) of a fresh drawing checks that the night colour reached the
        // screen, not just the settings.
        assertEquals(activity.mSettings.theme.getColor(), draw(activity).getPixel(2, 100))
        activity.click(R.id.reader_controller_brightness)
        assertEquals("theme.3", activity.mSettings.theme.themeId())
        // The id matches but the object differs, so leaving night mode builds the theme again
        // rather than reusing the one held before.
        assertTrue(day !== activity.mSettings.theme)

        val brightness = activity.findViewById<SeekBar>(R.id.reader_controller_brightness_value)
        // The listener is called directly through the shadow with fromUser true; the assertion
        // allows 0.01 either side, so progress 51 must map to a window brightness between 0.19 and
        // 0.21.
        shadowOf(brightness).onSeekBarChangeListener.onProgressChanged(brightness, 51, true)
        assertEquals(0.2f, activity.window.attributes.screenBrightness, 0.01f)

        activity.click(R.id.format_menu_animation_vertical)
        assertTrue(activity.mPageView.pageAnimation is VerticalScrollAnimation)
        // The choice is also stored under "settings_flip_animation" as "TRANSLATION_VERTICAL", so
        // it outlasts this screen.
        assertEquals("TRANSLATION_VERTICAL", AppPreferences.mPreferences.getString("settings_flip_animation", null))
        // No assertion follows, so this only runs the overlay button's click handler.
        activity.click(R.id.format_menu_animation_overlay)
    }

    @Test
    fun theScriptSwitchShowsTheChapterInTraditionalCharacters() {
        // Joining every segment of every line rebuilds the whole chapter text, so the comparison
        // ignores where lines and pages break.
        val activity = open(110)
        assertEquals("这是一本书。他们说话。", activity.lines().joinToString("") { it.segments.joinToString("") })
        tap(activity.mPageView, 160f, 280f)
        activity.click(R.id.reader_controller_font)
        activity.click(R.id.format_menu_font_SOrT)
        assertEquals("這是一本書。他們說話。", activity.lines().joinToString("") { it.segments.joinToString("") })
        // A second press of the same button converts the text back exactly, so the script switch
        // toggles.
        activity.click(R.id.format_menu_font_SOrT)
        assertEquals("这是一本书。他们说话。", activity.lines().joinToString("") { it.segments.joinToString("") })
    }
}
