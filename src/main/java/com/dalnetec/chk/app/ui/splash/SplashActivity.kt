/*
 * Runs the launch splash screen. It finishes at once unless it is the task root, binds its views,
 * builds a SplashViewModel and pushes any cached splash for the current language and section into
 * the view model's subject. It also enqueues background work (splash fetch, ads config sync and
 * history progress, plus a bookshelf init on starts before the intro is marked done) and posts a
 * delayed callback. The "startNeedIntro" counter in "app.intro.checker" decides whether
 * SplashConsumer observes the subject or first-run settings are written instead. navigateHome and
 * onClickImage leave by starting another activity and finishing, and onDestroy releases the
 * handler callbacks, disposables and view model.
 */
package com.dalnetec.chk.app.ui.splash

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.v_2
import androidx.work.ExistingWorkPolicy
import androidx.work.g
import androidx.work.impl.u_2
import com.bumptech.glide.c_2
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.MainActivity
import com.dalnetec.chk.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.data.work.AdsConfigSyncWorker
import com.evbetor.app.injection.Injection
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter
import domain.Splash
import io.reactivex.disposables.a_2
import preferences.AppPreferences
import scheduler.AppSchedulers
import startup.StartupHelper
import storage.KeyValueStore
import java.util.HashMap

open class SplashActivity : AppCompatActivity() {

    private lateinit var viewModel: SplashViewModel
    lateinit var countdownText: TextView
    /**
     * Assigned only in onCreate after the task-root check, so onDestroy must test isInitialized
     * before using it.
     */
    lateinit var disposables: a_2
    @JvmField var splashImage: ImageView? = null
    @JvmField var adViewport: View? = null
    @JvmField var normalViewport: View? = null
    /**
     * Bound to the main looper; onDestroy removes every pending callback, including the one posted
     * with a 1000 ms delay in onCreate.
     */
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        /** Read (and unused) by the splash listeners. */
        const val NO_FLAGS: Int = 0
    }

    @Synchronized
    fun navigateHome() {
        disposables.e()
        val builder: Uri.Builder =
            Uri.Builder().authority(getString(R.string.navigation_uri_host))
        val uri: Uri = builder.path("home").scheme(
                getString(R.string.navigation_uri_scheme)
            ).build()
        val intent = Intent("elritix.intent.action.NAVIGATION", uri)
        intent.addCategory("android.intent.category.DEFAULT")
        // Restricts resolution of the implicit intent to this app's own package.
        intent.setPackage(packageName)
        startActivity(intent)
        finish()
    }

    public final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        var intent: Intent?
        if ((!isTaskRoot)) {
            finish()
            return
        }
        setContentView(R.layout.splash_act)
        splashImage = findViewById(R.id.splash_subject_image)
        countdownText = findViewById(R.id.splash_chronometer)
        adViewport = findViewById(R.id.splash_ad_viewport)
        normalViewport = findViewById(R.id.splash_normal_viewport)
        v_2.j(getWindow())
        this.disposables = a_2()
        val viewModel = SplashViewModel(
                this,
                Injection.provideRecommendRepository(),
                Injection.provideUserRepository(),
                Injection.provideRepository()
            )
        this.viewModel = viewModel

        // Cached splash for the current language and section
        val splashSource = viewModel.recommendRepository.local
        val cache = splashSource.cache
        val section: Int = splashSource.section()
        val json: String = cache.m(cache.m("system:lang") + ":splash:" + section)
        val model: SplashModel? = if (json.isBlank()) {
            null
        } else {
            // Throws ClassCastException if cache.b is not a CacheClient. fromJson may also return
            // null, which takes the same path as an empty cache.
            SplashModelJsonAdapter((cache.b as CacheClient).moshi()).fromJson(json)
        }
        // A null model selects b_2.a. Otherwise the model's fields are copied into a domain Splash
        // in constructor order.
        val cachedSplash = if (model == null) {
            io.reactivex.internal.operators.maybe.b_2.a
        } else {
            io.reactivex.internal.operators.maybe.h(
                Splash(
                    model.type,
                    model.bookId,
                    model.duration,
                    model.image,
                    model.description,
                    model.startTime,
                    model.endTime,
                    model.content
                )
            )
        }
        // Each cached Splash is forwarded into viewModel.subject, and the result is handed to
        // viewModel.addDisposable.
        val nullable =
            io.reactivex.internal.operators.maybe.i_2(
                    cachedSplash,
                    { splash: Splash -> viewModel.subject.onNext(splash) },
                    1
                ).a(io.reactivex.internal.functions.b_2.d, io.reactivex.internal.functions.b_2.e)
        viewModel.addDisposable(nullable)
        // REPLACE means enqueuing under a unique name that already has work replaces that work.
        val policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE
        c_2.a.a("SplashFetchWorker", policy, c_2.c("SplashFetchWorker", null)).o()
        val instance = u_2.m(viewModel.activity.applicationContext)
        val requestBuilder =
            com.facebook.applinks.b_2(AdsConfigSyncWorker::class.java)
        val adsConfigMap = HashMap<String, Any>()
        // Passed to AdsConfigSyncWorker as input data under EXTRA_IGNORE_CACHE.
        adsConfigMap["EXTRA_IGNORE_CACHE"] = false
        val adsConfigData = g(adsConfigMap)
        g.c(adsConfigData)
        (requestBuilder.c as androidx.work.impl.model.q_2).e = adsConfigData
        instance.f(requestBuilder.d())
        c_2.h(viewModel.repository.local.cache.n("is_first_open", true))
        val historyMap = HashMap<String, Any>()
        // Passes the section list "1,2" to UpdateHistoryProgressWorker.
        historyMap["BookHistoryPullWorkerSection"] = "1,2"
        val historyData = g(historyMap)
        g.c(historyData)
        c_2.a.a(
            "UpdateHistoryProgressWorker",
            policy,
            c_2.c("UpdateHistoryProgressWorker", historyData)
        ).o()
        StartupHelper.init(this)
        val handler: Handler = mainHandler
        // Runs e_2(this, 9) on the main thread after 1000 ms unless onDestroy removes it first.
        handler.postDelayed(
            androidx.work.e_2(this, 9), 1000L
        )
        var sharedPreferences: SharedPreferences = getSharedPreferences(
                "app.intro.checker", 0
            )
        // A counter of 2 or more makes SplashConsumer observe the subject on the UI scheduler. A
        // missing counter reads as 0. Neither branch writes the counter before the second test, so
        // exactly one of the two branches runs.
        if ((sharedPreferences.getInt("startNeedIntro", 0) >= 2)) {
            val subject = viewModel.subject
            val nullable2 = androidx.work.impl.e_2.i(subject, subject, "hide(...)").b(
                    AppSchedulers.ui()
                ).e(
                    SplashConsumer(this, 0),
                    io.reactivex.internal.functions.b_2.e,
                    io.reactivex.internal.functions.b_2.d
                )
            disposables.b(nullable2)
        }
        // First-run path: it turns off "settings_system_font", stores the section from resources,
        // enqueues InitBookShelfWorker and may mark the intro done.
        if ((sharedPreferences.getInt("startNeedIntro", 0) < 2)) {
            try {
                val editor: SharedPreferences.Editor = AppPreferences.mPreferences.edit()
                editor.putBoolean("settings_system_font", false)
                editor.apply()
                val integer: Int = getResources().getInteger(R.integer.app_section)
                KeyValueStore.getDefault().putInt(integer, "section")
            } catch (e: Exception) {
                // Startup goes on even if the settings cannot be written
            }
            c_2.a.a("InitBookShelfWorker", ExistingWorkPolicy.REPLACE, c_2.c("InitBookShelfWorker", null)).o()
            sharedPreferences = getSharedPreferences("app.intro.checker", 0)
            // Only a start from the launcher marks the intro as done
            if (!(sharedPreferences.getInt("startNeedIntro", 0) == 2)) {
                intent = getIntent()
                if ((intent != null)) {
                    if (("android.intent.action.MAIN" == intent.getAction())) {
                        // Only action MAIN with a LAUNCHER or LEANBACK_LAUNCHER category sets the
                        // counter to 2. Any other start leaves it below 2, so the next launch
                        // takes the first-run path again.
                        if ((intent.hasCategory("android.intent.category.LAUNCHER") || intent.hasCategory("android.intent.category.LEANBACK_LAUNCHER"))) {
                            sharedPreferences.edit().putInt("startNeedIntro", 2).apply()
                        }
                    }
                }
            }
        }

        WebView(this)
        // SplashClickListener gets index 0 for the countdown and 1 for the image. splashImage!!
        // throws if the layout has no splash_subject_image.
        countdownText.setOnClickListener(SplashClickListener(this, 0))
        splashImage!!.setOnClickListener(SplashClickListener(this, 1))
    }

    /**
     * The isInitialized checks cover the early finish in onCreate, where neither property is
     * assigned.
     */
    public final override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        if (::disposables.isInitialized) {
            disposables.e()
        }
        if (::viewModel.isInitialized) {
            viewModel.clear()
        }
    }

    /**
     * Reads a Splash stored as a view tag under splash_subject_image. Type "BOOK" opens
     * BookDetailActivity with its bookId as a string, and type "LINK" opens MainActivity. Any
     * other type, or no tag, keeps the splash open. Click tracking runs in every case.
     */
    @SensorsDataInstrumented
    open fun onClickImage(view: View) {
        val tag: Any? = view.getTag(R.id.splash_subject_image)
        if ((tag != null)) {
            if ((tag is Splash)) {
                val type: String = tag.type
                val otherType: String = "BOOK"
                if (otherType == type) {
                    disposables.e()
                    // startActivities places MainActivity beneath BookDetailActivity, so Back from
                    // the detail screen returns to MainActivity.
                    startActivities(
                        arrayOf(
                                Intent(this, MainActivity::class.java),
                                Intent(this, BookDetailActivity::class.java).putExtra(
                                    "book_id", tag.bookId.toString()
                                )
                            )
                    )
                    finish()
                } else {
                    val otherType2: String = "LINK"
                    if ((otherType2 == type)) {
                        disposables.e()
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
