package com.evbetor.app.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * The app's small helpers: toasts, keyboard and system bars, locale, and text formatting.
 */
object ToastUtil {

    private var toast: Toast? = null

    /** Shows [message] as a short toast, replacing the one still on screen. Null or empty: nothing. */
    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (context == null || message.isNullOrEmpty()) return
        toast?.cancel()
        toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showShort(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun cancelToast(context: Context?) {
        toast?.cancel()
        toast = null
    }

    @JvmStatic
    fun showLoginSuccess(context: Context) = show(context, context.getString(R.string.login_success))

    @JvmStatic
    fun onLoginSuccess(context: Context) = showLoginSuccess(context)

    @JvmStatic
    fun notifyLoginChanged(context: Context) = showLoginSuccess(context)

    /** The app's language: Simplified Chinese for a mainland-China locale, else Traditional. */
    @JvmStatic
    fun currentLocale(): Locale {
        val locale = Resources.getSystem().configuration.locales[0]
        return if (locale.language == "zh" && (locale.country == "CN" || locale.script == "Hans")) {
            Locale.SIMPLIFIED_CHINESE
        } else {
            Locale.TRADITIONAL_CHINESE
        }
    }

    @JvmStatic
    fun setKeyboardVisible(view: View, visible: Boolean) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View) = setKeyboardVisible(view, false)

    /** Called on invalid input before a message shows: the keyboard goes when [visible] is false. */
    @JvmStatic
    fun markInputError(view: View, visible: Boolean) = setKeyboardVisible(view, visible)

    /** Full-screen reading: hides the status and navigation bars until the user swipes. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideSystemUi(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    @JvmStatic
    fun dismiss(view: View) = hideSystemUi(view)

    /** Bottom dialogs over the reader keep its full-screen bars. */
    @JvmStatic
    fun setupRootView(view: View) = hideSystemUi(view)

    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatDate(millis: Long, pattern: String) = formatTime(millis, pattern)

    @JvmStatic
    fun formatDatetime(millis: Long, pattern: String) = formatTime(millis, pattern)

    @JvmStatic
    fun isSameDate(first: String, second: String) = first == second

    @JvmStatic
    fun isEqual(first: Any?, second: Any?) = first == second

    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    /** Local time moved by the server clock's offset (in seconds). */
    @JvmStatic
    fun adjustTimeMillis(millis: Long): Long =
        millis + StoreProvider.coreStore.network.clock.serverTime.value.offset * 1000L

    /** Bytes in a file, or in all files under a folder. */
    @JvmStatic
    fun fileSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { fileSize(it) } ?: 0L else file.length()

    /** 512 gives "512B", 2048 gives "2.00KB", and so on up to GB. */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        val kb = 1024.0
        return when {
            bytes < kb -> "${bytes}B"
            bytes < kb * kb -> String.format(Locale.US, "%.2fKB", bytes / kb)
            bytes < kb * kb * kb -> String.format(Locale.US, "%.2fMB", bytes / kb / kb)
            else -> String.format(Locale.US, "%.2fGB", bytes / kb / kb / kb)
        }
    }

    /** 9,999 stays "9999"; 12,345 gives "1.2萬"; 123,456,789 gives "1.2億". */
    @JvmStatic
    fun formatCount(count: Number): String {
        val n = count.toLong()
        return when {
            n < 10_000 -> n.toString()
            n < 100_000_000 -> String.format(Locale.US, "%.1f萬", n / 10_000.0)
            else -> String.format(Locale.US, "%.1f億", n / 100_000_000.0)
        }
    }

    @JvmStatic
    fun formatWordCount(count: Number) = formatCount(count)

    /** 4.99 with "USD" gives "US$4.99"; an unknown currency code is put before the amount. */
    @JvmStatic
    fun formatPrice(price: Float, currency: String): String {
        val symbol = try {
            Currency.getInstance(currency).getSymbol(Locale.TRADITIONAL_CHINESE)
        } catch (e: IllegalArgumentException) {
            currency
        }
        return symbol + String.format(Locale.US, "%.2f", price)
    }
}
