/*
 * Starts the Mobile Ads SDK once per process, builds the ad loader and sends refresh signals.
 * registerContext checks start-up flags and sets one under a lock. It then runs start-up on one of
 * two executors or on the calling thread, and builds the loader last. checkNewDay reads
 * adsRepository, so that must be set first, and pushes true into refreshSubject, which the init
 * block wires up when the object is first touched.
 */
package group.deny.ad.manager

import android.content.Context
import android.os.RemoteException
import android.text.format.DateUtils

import com.dalnetec.chk.app.EvbetorApp
import com.google.android.gms.internal.ads.lh_2
import com.google.android.gms.internal.ads.ln
import com.google.android.gms.internal.ads.qc_2
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.internal.ads.xi
import com.google.android.gms.internal.ads.y20
import com.elritix.data.database.Function1Wrapper

import app.ads.client.r_2
import app.ads.client.v1_2
import app.ads.client.w1_2
import app.ads.client.y0_2

import group.deny.ad.admob.AdmobAdLoader
import com.elritix.data.AdsDataRepository

import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.internal.operators.observable.q_2
import io.reactivex.subjects.f_2

import z5.o_2

object AdmobManager {

    /**
     * Built on first access, which happens in registerContext after the start-up block.
     */
    private val adManager by lazy { AdmobAdLoader() }

    private val refreshSubject = f_2<Boolean>()

    val contextSubject = f_2<Any>()

    init {
        // Object init runs before any member is used, so this wiring exists before checkNewDay
        // first emits.
        q_2(refreshSubject, Function1Wrapper(28, { _: Boolean -> })).f()
    }

    /**
     * Must be assigned before checkNewDay runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsRepository: AdsDataRepository

    @JvmStatic
    fun checkNewDay() {
        if (DateUtils.isToday(adsRepository.getAdsConfigUpdateTime())) {
            System.currentTimeMillis()
        }
        // Emits on every call, whatever the date check returns.
        refreshSubject.onNext(true)
    }

    fun registerContext(context: EvbetorApp) {
        val adMobSigInUtil = w1_2.e()
        // Mobile Ads SDK start-up; skipped when already started or starting
        run initialize@{
            synchronized(adMobSigInUtil.a) {
                if (adMobSigInUtil.b) {
                    return@initialize
                }
                if (adMobSigInUtil.c) {
                    return@initialize
                }
                // Set while the lock is still held, so a second concurrent caller sees it and
                // returns before doing the start-up work.
                adMobSigInUtil.b = true
            }
            synchronized(adMobSigInUtil.d) {
                // A RemoteException from these calls is dropped, and start-up goes on with vb_2.a.
                try {
                    adMobSigInUtil.a(context)
                    (adMobSigInUtil.f as y0_2).P0(y20(adMobSigInUtil, 1))
                    (adMobSigInUtil.f as y0_2).b2(lh_2())
                    (adMobSigInUtil.g as o_2).javaClass
                    (adMobSigInUtil.g as o_2).javaClass
                } catch (e: RemoteException) {
                }
                vb_2.a(context)
                // Both the qc_2.a flag and the r_2 lookup must be true to hand start-up to ln.a
                // with mode 0; the next branch needs qc_2.b instead and uses ln.b with mode 1.
                if (qc_2.a.l() as Boolean && r_2.d.c.a(vb_2.p9) as Boolean) {
                    xi.r("Initializing on bg thread")
                    ln.a.execute(v1_2(adMobSigInUtil, context, 0))
                } else if (qc_2.b.l() as Boolean && r_2.d.c.a(vb_2.p9) as Boolean) {
                    ln.b.execute(v1_2(adMobSigInUtil, context, 1))
                } else {
                    xi.r("Initializing on calling thread")
                    adMobSigInUtil.m(context)
                }
            }
        }
        // Reached even when start-up was skipped, since return@initialize only leaves the run
        // block.
        adManager.createAdLoader(context)
        k_2(contextSubject, Function1Wrapper(29, { _: Any -> }), b_2.d, b_2.c).d()
    }

}
