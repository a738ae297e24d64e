/*
 * Carries one task type code and two untyped values, callbackArgs and param, and run() casts both
 * to the types the chosen branch expects before acting on them. The branches cover handing over a
 * typeface, forwarding work-manager tracker values and futures, restyling a web page's title bar
 * from a JS bridge bundle, running JavaScript in a WebView, logging events, restarting a timer,
 * scrolling a theme row, finishing a scheduler job and handing providers over. Instances share no
 * state with each other, and each run performs exactly one branch. The poster must pair each code
 * with matching value types, or the casts throw ClassCastException.
 */
package app.task

import android.app.job.JobParameters
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.HorizontalScrollView

import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.*

import app.binding.WebPageBinding
import jsbridge.AndroidJsInterface

import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.common.CommonViewModel
import com.dalnetec.chk.app.ui.common.ExternalWebFragment
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.facebook.internal.l0_2
import com.facebook.s_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.m0_2

import java.util.ArrayList
import java.util.Timer

import elritix.io.component.widget.RadioGroupLayout

// Runs one of several posted tasks, selected by taskType.
class TaskRunnable(val callbackArgs: Any?, val taskType: Int, val param: Any?): Runnable {
    override fun run() {
        // Any taskType outside 0 to 16, negatives included, falls to the else branch rather than
        // failing.
        when (taskType) {
            0 -> {
                (callbackArgs as e0.b_2).h(param as Typeface)
            }
            // The same tracker.e value goes to every listener in list order; an empty list does
            // nothing.
            1 -> {
                val listeners = callbackArgs as List<androidx.work.impl.constraints.controllers.b_2<Any?>>
                val tracker = param as g2.e_2<Any?>
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }
            2 -> {
                val mWorker = callbackArgs as i2.q_2
                val mFuture = param as androidx.work.impl.utils.futures.i_2<Any?>
                // A cancel on the worker's future is passed on to mFuture with interruption
                // allowed; otherwise mFuture.m receives the future returned by
                // getForegroundInfoAsync().
                if (mWorker.a.isCancelled) {
                    mFuture.cancel(true)
                } else {
                    mFuture.m(mWorker.d.getForegroundInfoAsync())
                }
            }
            // Branches 3 and 4 both need jsInterface.fragment to be non-null and its value to be
            // an ExternalWebFragment, or the !! and cast throw.
            3 -> {
                val jsInterface = callbackArgs as AndroidJsInterface
                val menuList = param as ArrayList<*>
                val fragment = jsInterface.fragment!!.value as ExternalWebFragment
                val viewModel = fragment.viewModel as CommonViewModel
                viewModel.refreshState.i(menuList)
            }
            4 -> {
                val jsInterface = callbackArgs as AndroidJsInterface
                val paramBundle = param as Bundle
                val fragment = jsInterface.fragment!!.value as ExternalWebFragment
                // When the fragment hides its title bar, none of the bundle keys below are read.
                if (!fragment.showTitleBar) {
                    return
                }
                // The key is matched exactly as spelled. For example, "#FF0000" paints the toolbar
                // image background red, while an unparsable value throws IllegalArgumentException,
                // which is swallowed so the previous background stays.
                var color = paramBundle.getString("jssdk:titlebar:backgroudColor")
                if (color != null) {
                    try {
                        (fragment.binding!! as WebPageBinding).toolbarImage.setBackgroundColor(Color.parseColor(color))
                    } catch (e: IllegalArgumentException) {
                    }
                }

                val backgroudImage = paramBundle.getString("jssdk:titlebar:backgroud")
                // Glide loads this string asynchronously into toolbarImage; the colour step above
                // runs independently of it.
                if (backgroudImage != null) {
                    Glide.with((fragment.binding!! as WebPageBinding).toolbarImage).load(backgroudImage)
                        .into((fragment.binding!! as WebPageBinding).toolbarImage)
                }

                if (fragment.permitThemeLight) {
                    // A missing key defaults to "true", so black title and dark icons are the
                    // default; toBoolean() is true only for "true" in any case, so "yes" or "1"
                    // choose the white variant.
                    val themeLight = paramBundle.getString("jssdk:titlebar:themeLight", "true")
                    if (themeLight.toBoolean()) {
                        (fragment.binding!! as WebPageBinding).toolbar.setTitleTextColor(Color.BLACK)
                        (fragment.binding!! as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
                        (fragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh)
                        (fragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more)
                    } else {
                        (fragment.binding!! as WebPageBinding).toolbar.setTitleTextColor(Color.WHITE)
                        (fragment.binding!! as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_white)
                        (fragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
                        (fragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
                    }
                }
            }
            // The null callback means the script's result value is discarded.
            5 -> {
                val webView = callbackArgs as WebView
                val js = param as String
                webView.evaluateJavascript(js, null)
            }
            6 -> {
                val worker = callbackArgs as ConstraintTrackingWorker
                val innerFuture = param as m0_2<Nothing>
                // Holding worker.f keeps the read of g and the update of h atomic against other
                // code that locks the same object; when g is set, h gets k(androidx.work.m_2())
                // instead of innerFuture.
                synchronized(worker.f) {
                    if (worker.g) {
                        worker.h.k(androidx.work.m_2())
                    } else {
                        worker.h.m(innerFuture)
                    }
                }
            }
            7 -> {
                val view = callbackArgs as View
                val handler = param as l4.d_2
                // Branches 7, 8, 9, 10, 12 and 13 follow one pattern: the body runs only while
                // c5.a_2.b for the named class is false, and any Throwable is passed to c5.a_2.a
                // with that class. Here views that are not EditText are ignored.
                if (!c5.a_2.b(l4.d_2::class.java)) {
                    try {
                        if (view is EditText) {
                            handler.b(view)
                        }
                    } catch (t: Throwable) {
                        c5.a_2.a(l4.d_2::class.java, t)
                    }
                }
            }
            8 -> {
                val eventName = callbackArgs as String
                val parameters = param as Bundle
                if (!c5.a_2.b(m4.c_2::class.java)) {
                    try {
                        // Each event builds a new j_2 on the context from s_2.a().
                        val context = s_2.a()
                        com.facebook.appevents.j_2(context, null).d(parameters, eventName)
                    } catch (t: Throwable) {
                        c5.a_2.a(m4.c_2::class.java, t)
                    }
                }
            }
            9 -> {
                val update = callbackArgs as m4.k_2
                val forRestart = param as m4.j_2
                if (!c5.a_2.b(m4.k_2::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled before it is replaced, so this object
                            // drives at most one timer; forRestart first runs at once (delay 0),
                            // then every 1000 ms. The inner catch swallows every Exception, so
                            // only Errors reach the outer handler; if forRestart was already
                            // scheduled, scheduleAtFixedRate throws IllegalStateException, and c
                            // keeps the cancelled timer.
                            if (update.c != null) {
                                update.c!!.cancel()
                            }
                            update.d = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(forRestart, 0, 1000L)
                            update.c = timer
                        } catch (ignored: Exception) {
                        }
                    } catch (t: Throwable) {
                        c5.a_2.a(m4.k_2::class.java, t)
                    }
                }
            }
            10 -> {
                val index = callbackArgs as String
                val indexer = param as m4.k_2
                if (!c5.a_2.b(m4.k_2::class.java)) {
                    try {
                        // Kotlin's toByteArray() encodes as UTF-8. The request is sent when the
                        // hash is null or differs from indexer.d, so a run is skipped only while d
                        // already equals this index's hash.
                        val hash = l0_2.v("MD5", index.toByteArray())
                        val currentAccessToken = wg.d_2.g()
                        if (hash == null || hash != indexer.d) {
                            indexer.b(
                                wg.l_2.b(
                                    index,
                                    currentAccessToken,
                                    s_2.b()
                                ), hash
                            )
                        }
                    } catch (t: Throwable) {
                        c5.a_2.a(m4.k_2::class.java, t)
                        return
                    }
                }
            }
            11 -> {
                val radioGroup = callbackArgs as RadioGroupLayout
                val themeContainer = param as HorizontalScrollView
                // With nothing checked, checkedId is View.NO_ID and findViewById returns null, so
                // no scroll happens. The location array is discarded; the scroll uses view.left,
                // e.g. 240 px puts that offset at the container's left edge, clamped by
                // HorizontalScrollView to its range.
                val view = radioGroup.findViewById<View>(radioGroup.checkedId)
                if (view != null) {
                    view.getLocationInWindow(IntArray(2))
                    themeContainer.scrollX = view.left
                }
            }
            12 -> {
                val getApplicationId = callbackArgs as p4.g
                val flushState = param as a5.a_2
                if (!c5.a_2.b(p4.g::class.java)) {
                    try {
                        // A copy of r is passed, so changes made to r after the call do not affect
                        // this flush.
                        getApplicationId.d(java.util.ArrayList(getApplicationId.r), flushState)
                    } catch (t: Throwable) {
                        c5.a_2.a(p4.g::class.java, t)
                    }
                }
            }
            13 -> {
                val eventToSend = callbackArgs as String
                val event = param as AppEvent
                if (!c5.a_2.b(s4.a_2::class.java)) {
                    try {
                        val eventsToSend: List<AppEvent> = listOf(event)
                        // The nested guard makes failures in the send count against s4.d_2 rather
                        // than s4.a_2.
                        if (!c5.a_2.b(s4.d_2::class.java)) {
                            try {
                                s4.d_2.a.b(EventType.CUSTOM_APP_EVENTS, eventToSend, eventsToSend)
                            } catch (t: Throwable) {
                                c5.a_2.a(s4.d_2::class.java, t)
                            }
                        }
                    } catch (t: Throwable) {
                        c5.a_2.a(s4.a_2::class.java, t)
                    }
                }
            }
            14 -> {
                (callbackArgs as JobInfoSchedulerService).jobFinished(param as JobParameters, false)
            }
            15 -> {
                val optionalProvider = callbackArgs as t9.l_2<Any?>
                val provider = param as pa.b_2<Any?>
                // A provider may be set only while b still holds the marker t9.l_2.d; a second
                // call throws. The swap takes the pending handler, clears a and stores the
                // provider under the lock, and handler.e then runs outside the lock.
                if (optionalProvider.b !== t9.l_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pending
                }
                handler.e(provider)
            }
            16 -> {
                val providerSet = callbackArgs as t9.k_2<Any?>
                val provider = param as pa.b_2<Any?>
                synchronized(providerSet) {
                    // While b is null, providers are queued in a; once b exists, provider.get() is
                    // called at once, still under the lock.
                    if (providerSet.b == null) {
                        providerSet.a.add(provider)
                    } else {
                        providerSet.b.add(provider.get())
                    }
                }
            }
            else -> {
                val queriedEvent = callbackArgs as String
                val buttonText = param as String
                // Both strings go on with an empty FloatArray.
                u4.a_2.j(queriedEvent, buttonText, FloatArray(0))
            }
        }
    }
}
