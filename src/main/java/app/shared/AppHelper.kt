/*
 * Provides one object that satisfies several library callback interfaces, plus static helpers for
 * web fragments, span-aware text deletion and logging. The constructor's type value is read only
 * by zza, where it picks which stored value to return. The other overrides return fixed strings,
 * forward to a collaborator, or do nothing. In deleteSpansAtCursor, the cursor range is widened by
 * the surrogate-aware offset walkers or by plain clamping, then grown to cover every overlapping
 * y_2 span before a single delete. getSharedInstance and maskAccessToken both lock on the helper
 * object before touching shared static state.
 */
package app.shared

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import androidx.profileinstaller.c_2
import androidx.room.x_2
import b1.y_2
import com.airbnb.epoxy.d0_2
import com.airbnb.epoxy.e0_2
import com.airbnb.epoxy.i0
import com.airbnb.epoxy.s_2
import com.bumptech.glide.load.resource.bitmap.p_2
import com.dalnetec.chk.app.ui.common.ExternalWebFragment
import com.facebook.LoggingBehavior
import com.facebook.g
import com.facebook.j_2
import com.facebook.k_2
import com.google.android.gms.internal.ads.of0
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o7_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.t6
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.u8_2
import com.google.android.gms.internal.measurement.x6
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.y8
import com.google.android.gms.internal.measurement.z6_2
import com.google.android.gms.measurement.internal.b0_2
import com.google.android.gms.measurement.internal.f_2
import java.io.Serializable
import u1.b_2

/**
 * type is fixed at construction and only changes the result of zza, so one helper object answers
 * for exactly one branch there.
 */
class AppHelper(val type: Int) : c_2, b_2, s_2, e0_2, p_2,
    g, f_2, b0_2 {

    override fun a(bitmap: Bitmap, bitmapPool: com.bumptech.glide.load.engine.bitmap_recycle.b_2) {
    }

    override fun b(index: Int, serializable: Serializable) {

    }

    /**
     * Returns null for every pair of strings; neither argument is read.
     */
    override fun c(first: String, second: String): String? {
        return null
    }

    override fun d(): String {
        return "ig_refresh_token"
    }

    /**
     * Passes the result of item.c() to the adapter's onViewDetachedFromWindow; position is not
     * read.
     */
    override fun g(adapter: d0_2, item: i0, position: Int) {
        adapter.onViewDetachedFromWindow(item.c())
    }

    override fun e() {}
    override fun f(): String {
        return "refresh_access_token"
    }

    /**
     * Fields c, d and e are cast to Context, a nullable String and x_2, so only d may be null; any
     * other type in those fields throws ClassCastException before the object is built.
     */
    override fun h(configuration: of0): u1.c_2 {
        return androidx.sqlite.db.framework.g(
            configuration.c as Context,
            configuration.d as String?,
            configuration.e as x_2,
            configuration.a,
            configuration.b
        )
    }

    companion object {
        var instance: AppHelper? = null

        /**
         * Builds a new fragment on each call and stores all five arguments under fixed keys, with
         * permit_theme_light always true and from_feed_back always false; the overload taking kind
         * reaches this same method with a null source turned into an empty string.
         */
        fun newExternalWebFragment(
            url: String,
            showTitleBar: Boolean = true,
            source: String = ""
        ): ExternalWebFragment {
            val fragment = ExternalWebFragment()

            val args = Bundle()
            args.putString("url", url)
            args.putString("source", source)
            args.putBoolean("show_title_bar", showTitleBar)
            args.putBoolean("permit_theme_light", true)
            args.putBoolean("from_feed_back", false)
            fragment.arguments = args

            return fragment
        }

        /** The same, as the activities call it; [kind] does not change the fragment. */
        fun newExternalWebFragment(kind: Int, url: String, showTitleBar: Boolean, source: String?) =
            newExternalWebFragment(url, showTitleBar, source.orEmpty())

        /**
         * Deletes whole y_2 spans touching the cursor instead of only the requested characters,
         * returning true only when it deleted something. For example, with text "abcdef", a span
         * over [2,4), cursor at 3, beforeLength 1 and afterLength 0, the range starts as [2,3],
         * widens to [2,4], and "cd" is removed, leaving "abef".
         */
        fun deleteSpansAtCursor(conn: c1.b_2,
                                editable: Editable?,
                                beforeLength: Int,
                                afterLength: Int,
                                inCodePoints: Boolean): Boolean {
            // A null editable or a negative length returns false without any edit, leaving the
            // text unchanged.
            if (editable == null || beforeLength < 0 || afterLength < 0) return false

            // Get current cursor position in editor (to delete spans at this position)
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            // -1 means there is no selection, and a non-empty selection also returns false, so
            // only a collapsed cursor goes on.
            if (start == -1 || end == -1 || start != end) return false

            if (inCodePoints) {
                // Lengths count a surrogate pair as a single character.
                start = getOffsetBefore(editable, start, beforeLength)
                end = getOffsetAfter(editable, end, afterLength)
            } else {
                // In plain char units the range is clamped to 0 and the text length, so asking for
                // more characters than exist never fails.
                start = 0.coerceAtLeast(start - beforeLength)
                end = editable.length.coerceAtMost(end + afterLength)
            }
            // -1 can only come from the code-point walkers, for a broken surrogate pair or an
            // offset outside the text.
            if (start == -1 || end == -1) return false

            val spans: Array<y_2>? =
                editable.getSpans(start, end, y_2::class.java)
            // When no span overlaps the range, nothing is deleted, even though characters were
            // asked for.
            if (spans.isNullOrEmpty()) return false

            // Each span can only widen the range, because its start is taken as a minimum and its
            // end as a maximum, so the final range covers the original range and every span
            // whatever their order.
            for (span in spans) {
                var spanStart: Int = editable.getSpanStart(span)
                var spanEnd: Int = editable.getSpanEnd(span)

                spanStart = spanStart.coerceAtMost(start)
                spanEnd = spanEnd.coerceAtLeast(end)

                start = spanStart
                end = spanEnd
            }
            conn.beginBatchEdit()
            // The clamps keep the delete inside the text.
            editable.delete(start.coerceAtLeast(0), end.coerceAtMost(editable.length))

            conn.endBatchEdit();

            return true;
        }

        // Moves back from offset over numCharacters characters, a surrogate pair counting as one.
        // Stops at 0 when the start is reached; returns -1 for an invalid offset or a broken pair.
        private fun getOffsetBefore(editable: Editable, offset: Int,
                                    numCharacters: Int): Int {
            // For example, "a" followed by a surrogate pair at offsets 1 and 2, starting at offset
            // 3 with numCharacters 1, reads the low surrogate at 2, then the high one at 1, and
            // returns 1.
            var textOffset = offset
            var numRemaining = numCharacters
            var waitingHighSurrogate = false
            if (textOffset < 0 || editable.length < textOffset || numRemaining < 0) {
                return -1
            }
            while (true) {
                if (numRemaining == 0) {
                    return textOffset
                }
                // A surrogate pair takes two passes through the loop but lowers numRemaining only
                // once, when its high half is read.
                textOffset--
                if (textOffset < 0) {
                    // Reaching the start while still waiting means a low surrogate had no high
                    // partner.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val character = editable[textOffset]
                if (waitingHighSurrogate) {
                    // A low surrogate must be preceded by a high surrogate.
                    if (!Character.isHighSurrogate(character)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    numRemaining--
                    continue
                }
                if (!Character.isSurrogate(character)) {
                    numRemaining--
                    continue
                }
                if (Character.isHighSurrogate(character)) {
                    // Unexpected order of surrogate pair.
                    return -1
                }
                // A lone low surrogate is not counted yet; the count drops only once the preceding
                // high surrogate is confirmed.
                waitingHighSurrogate = true
            }
        }

        // Moves forward from offset over numCharacters characters, a surrogate pair counting as one.
        // Stops at the length when the end is reached; returns -1 for an invalid offset or a broken pair.
        private fun getOffsetAfter(editable: Editable, offset: Int,
                                   numCharacters: Int): Int {
            // For example, "x" followed by a surrogate pair at offsets 1 and 2, starting at offset
            // 1 with numCharacters 1, sets the wait at 1, confirms the low surrogate at 2, and
            // returns 3.
            var textOffset = offset
            var numRemaining = numCharacters
            var waitingLowSurrogate = false
            val length = editable.length
            if (textOffset < 0 || length < textOffset || numRemaining < 0) {
                return -1
            }
            while (true) {
                if (numRemaining == 0) {
                    return textOffset
                }
                if (textOffset >= length) {
                    // When fewer characters remain than were asked for, the length is returned,
                    // unless the text ends between the halves of a pair.
                    return if (waitingLowSurrogate) -1 else length
                }
                val character = editable[textOffset]
                if (waitingLowSurrogate) {
                    // A high surrogate must be followed by a low surrogate.
                    if (!Character.isLowSurrogate(character)) {
                        return -1
                    }
                    waitingLowSurrogate = false
                    numRemaining--
                    textOffset++
                    continue
                }
                if (!Character.isSurrogate(character)) {
                    numRemaining--
                    textOffset++
                    continue
                }
                if (Character.isLowSurrogate(character)) {
                    // Unexpected order of surrogate pair
                    return -1
                }
                // The offset moves past the high surrogate before the low half is checked, so a
                // valid pair adds 2 to the offset.
                textOffset++
                waitingLowSurrogate = true
            }
        }

        /**
         * Passes its arguments unchanged to logMessage.
         */
        fun logInfo(
            behavior: LoggingBehavior,
            tag: String,
            string: String
        ) {
            logMessage(behavior, tag, string)
        }

        fun logFormat(
            behavior: LoggingBehavior,
            tag: String,
            format: String,
            vararg args: Any?
        ) {
            com.facebook.s_2.h(behavior)
        }

        fun logMessage(
            behavior: LoggingBehavior,
            tag: String,
            string: String
        ) {
            com.facebook.s_2.h(behavior)
        }
    }

    @Synchronized
    fun getSharedInstance(): k_2 {
        if (k_2.g == null) {
            val lbm = n1.b_2.a(com.facebook.s_2.a())
            val profileCache = j_2(1)
            k_2.g = k_2(lbm, profileCache, false)
        }
        return k_2.g
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * Maps the token to the fixed text "ACCESS_TOKEN_REMOVED" in a shared map, so calling again
     * with the same token rewrites the same entry. The inner synchronized re-enters the lock this
     * thread already holds, which JVM monitors allow.
     */
    fun maskAccessToken(accessToken: String) {
        synchronized(this) {
            // The result is not used; the token is always registered for masking.
            com.facebook.s_2.h(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
            synchronized(this) {
                com.facebook.internal.d0_2.e[accessToken] = "ACCESS_TOKEN_REMOVED"
            }
        }
    }

    /**
     * Every branch first casts the object from the matching b.get() and throws ClassCastException
     * if it has another type. Types 17 to 22 and 28 return a Boolean, and 24 to 26 return a Long.
     * Any type not listed, including values below 17, falls to the else branch.
     */
    override fun zza(): Any {
        when (type) {
            17 -> {
                y8.b.get() as x8_2 as a9_2
                return a9_2.d.a() as Boolean
            }
            18 -> {
                y8.b.get() as x8_2 as a9_2
                return a9_2.k.a() as Boolean
            }
            19 -> {
                e9_2.b.get() as d9_2 as g9_2
                return g9_2.b.a() as Boolean
            }
            20 -> {
                o7_2.b.get() as n7_2 as q7_2
                return q7_2.a.a() as Boolean
            }
            21 -> {
                c7_2.b.get() as b7_2 as e7_2
                return e7_2.a.a() as Boolean
            }
            22 -> {
                x6.b.get() as a7_2 as z6_2
                return z6_2.a.a() as Boolean
            }
            23 -> {
                r6_2.b.get() as u6_2 as t6
                // toInt keeps only the low 32 bits of the Long, so 4294967297 becomes 1.
                return (t6.W.a() as Long).toInt()
            }
            24 -> {
                r6_2.b.get() as u6_2 as t6
                return t6.d0.a() as Long
            }
            25 -> {
                r6_2.b.get() as u6_2 as t6
                return t6.P.a() as Long
            }
            26 -> {
                r6_2.b.get() as u6_2 as t6
                return t6.O.a() as Long
            }
            27 -> {
                r6_2.b.get() as u6_2 as t6
                return (t6.a0.a() as Long).toInt()
            }
            28 -> {
                s8_2.b.get() as r8_2 as u8_2
                return u8_2.a.a() as Boolean
            }
            else -> {
                x6.b.get() as a7_2 as z6_2
                return z6_2.d.a() as Boolean
            }
        }
    }
}
