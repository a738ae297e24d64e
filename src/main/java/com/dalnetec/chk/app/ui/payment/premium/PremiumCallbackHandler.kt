/*
 * Serves as several reactive callback interfaces in one class, and the constructor value kind
 * chooses the branch each override runs. apply(Throwable) turns a failure into a value that flows
 * on: an empty list, a Resource holding an ErrorState, or an ErrorInfo. The two-argument apply
 * joins a sign list and benefits into a successful Resource. accept either ignores the error or
 * prints it, and b(Boolean) runs one of many setup steps on Facebook SDK classes, chosen by the
 * same kind.
 */
package com.dalnetec.chk.app.ui.payment.premium

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.k_2
import com.facebook.f0_2
import com.facebook.internal.`FeatureManager$Feature`
import com.facebook.internal.d0_2
import com.facebook.internal.l0_2
import com.facebook.internal.p_2
import com.facebook.internal.u_2
import com.facebook.internal.x_2
import com.facebook.internal.z_2
import com.facebook.s_2
import com.google.android.material.textfield.y_2
import credentials.ErrorResolver
import kotlin.jvm.internal.Intrinsics
import domain.BenefitsResult as Benefits
import model.ErrorInfo
import model.SignBenefits
import model.SignList
import org.json.JSONException
import p4.j_2
import qf.g
import qf.h
import r4.f_2
import resource.ErrorState
import resource.Resource
import resource.SuccessState

/**
 * kind is fixed at construction, so an instance takes the same branch in every method; a kind with
 * no case falls to that method's else branch.
 */
class PremiumCallbackHandler(val kind: Int) :
    h<Throwable, Any>,
    g<Throwable>,
    qf.c_2<SignList, Benefits, Any>,
    p_2,
    y_2 {

    /**
     * For every kind except 3, error must be non-null, because it is dereferenced with !! before
     * its stack trace is printed.
     */
    override fun accept(error: Throwable?) {
        val kind = kind
        when (kind) {
            // Only touches SearchActivity; the error is ignored here
            3 -> SearchActivity.DEFAULT_INT
            else -> error!!.printStackTrace()
        }
    }

    /**
     * Kinds 6 and 7 return an empty list, kind 9 returns an ErrorInfo, and all other kinds return
     * a Resource with an ErrorState and null data. PremiumViewModel builds kind 0, which uses the
     * e_2 helpers, and kind 29, which matches no case and so resolves through ErrorResolver.
     */
    override fun apply(error: Throwable): Any {
        val kind = kind
        return when (kind) {
            6 -> {
                emptyList<Any>()
            }
            // Kinds 13, 8, 5, 1, 2, 0 and 10 share one body: the code comes from e_2.e with the
            // key "it" and the description from e_2.q with "desc".
            13 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }
            8 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }
            5 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }

            1 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }
            // Kind 11 and the else branch call ErrorResolver.resolve twice, once for the code and
            // once for the description.
            11 -> {
                Resource(
                    ErrorState(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc),
                    null
                )
            }
            2 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }
            0 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }
            // Kind 9 returns a bare ErrorInfo rather than a Resource, so whatever consumes this
            // result must accept that type.
            9 -> {
                ErrorInfo(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc)
            }
            10 -> {
                val code = e_2.e(error, "it", error)
                val desc = e_2.q("desc", error)
                Resource(ErrorState(code, desc), null)
            }
            7 -> {
                emptyList<Any>()
            }
            else -> {
                Resource(
                    ErrorState(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc),
                    null
                )
            }
        }
    }

    /**
     * Each kind does its work only when enabled is true, except 16 and 17, which read s_2.a_4
     * first, and 18 to 20, which read s_2.a_4 when disabled. Most branches first check c5.a_2.b on
     * a class and pass any caught Throwable to c5.a_2.a with that same class, so the failure does
     * not escape to the caller.
     */
    override fun b(enabled: Boolean) {
        val kind = kind
        when (kind) {
            // Kind 16 needs both enabled and f0_2.c() to be true, then calls u_2.a three times,
            // pairing z1.u_2(4), (5) and (6) with CrashReport, ErrorReport and AnrReport.
            16 -> {
                s_2.a_4
                if (enabled && f0_2.c()) {
                    u_2.a
                    u_2.a(z1.u_2(4), `FeatureManager$Feature`.CrashReport)
                    u_2.a(z1.u_2(5), `FeatureManager$Feature`.ErrorReport)
                    u_2.a(z1.u_2(6), `FeatureManager$Feature`.AnrReport)
                }
            }
            17 -> {
                s_2.a_4
                if (enabled && !c5.a_2.b(h6.f0_2::class.java)) {
                    try {
                        z_2.a
                        // The k_2 instance is added to z_2.e before z_2.d() is called, so it is
                        // already in that collection when d runs.
                        val callback = k_2()
                        z_2.e.add(callback)
                        z_2.d()
                    } catch (e: Throwable) {
                        c5.a_2.a(h6.f0_2::class.java, e)
                    }
                }
            }
            23 -> {
                if (enabled) {
                    f_2.a
                    if (!c5.a_2.b(f_2::class.java)) {
                        try {
                            l0_2.N(a5.a_2(14))
                        } catch (e: Throwable) {
                            c5.a_2.a(f_2::class.java, e)
                        }
                    }
                }
            }
            // Kinds 24, 22, 25 and 26 each set a flag on their class (b = true, or b.set(true) for
            // j_2) before calling its method, so the flag already holds during that call.
            24 -> {
                if (enabled) {
                    o4.b_2.a
                    if (!c5.a_2.b(o4.b_2::class.java)) {
                        try {
                            o4.b_2.b = true
                            o4.b_2.a.a()
                        } catch (e: Throwable) {
                            c5.a_2.a(o4.b_2::class.java, e)
                        }
                    }
                }
            }
            // Kinds 18, 19 and 20 set s_2.l, s_2.m and s_2.n to true; passing false never clears
            // them here, so once set they stay true as far as this method is concerned.
            18 -> {
                if (enabled) {
                    s_2.l = true
                } else {
                    s_2.a_4
                }
            }
            20 -> {
                if (enabled) {
                    s_2.n = true
                } else {
                    s_2.a_4
                }
            }
            // Kind 21 nests two handlers: an Exception from s_2.c().execute is caught by the inner
            // one, which only reads s_2.a_4, so only Throwables that are not Exceptions reach
            // c5.a_2.a.
            21 -> {
                if (enabled && !c5.a_2.b(l4.a_2::class.java)) {
                    try {
                        try {
                            s_2.c().execute(a5.a_2(8))
                        } catch (e: Exception) {
                            s_2.a_4
                        }
                    } catch (e: Throwable) {
                        c5.a_2.a(l4.a_2::class.java, e)
                    }
                }
            }
            22 -> {
                if (enabled) {
                    t4.b_2.a
                    if (!c5.a_2.b(t4.b_2::class.java)) {
                        try {
                            t4.b_2.b = true
                            t4.b_2.a.b()
                        } catch (e: Throwable) {
                            c5.a_2.a(t4.b_2::class.java, e)
                        }
                    }
                }
            }
            25 -> {
                if (enabled) {
                    j_2.a
                    if (!c5.a_2.b(j_2::class.java)) {
                        try {
                            j_2.b.set(true)
                            j_2.a()
                        } catch (e: Throwable) {
                            c5.a_2.a(j_2::class.java, e)
                        }
                    }
                }
            }
            19 -> {
                if (enabled) {
                    s_2.m = true
                } else {
                    s_2.a_4
                }
            }
            26 -> {
                if (enabled) {
                    com.facebook.appevents.integrity.c_2.a
                    if (!c5.a_2.b(com.facebook.appevents.integrity.c_2::class.java)) {
                        try {
                            com.facebook.appevents.integrity.c_2.b = true
                            com.facebook.appevents.integrity.c_2.a.a()
                        } catch (e: Throwable) {
                            c5.a_2.a(com.facebook.appevents.integrity.c_2::class.java, e)
                        }
                    }
                }
            }
            // Kind 27 copies field n of the result of z_2.h(s_2.b(), false) into b_2.c, then sets
            // b_2.b only if c is non-null. A null settings object leaves c unchanged, so an
            // earlier value of c can still turn the flag on.
            27 -> {
                if (enabled && !c5.a_2.b(com.facebook.appevents.integrity.b_2::class.java)) {
                    try {
                        val integrity = com.facebook.appevents.integrity.b_2.a
                        if (!c5.a_2.b(integrity)) {
                            try {
                                z_2.a
                                val settings: x_2? = z_2.h(s_2.b(), false)
                                if (settings != null) {
                                    com.facebook.appevents.integrity.b_2.c = settings.n
                                }
                            } catch (e: Throwable) {
                                c5.a_2.a(integrity, e)
                            }
                        }
                        if (com.facebook.appevents.integrity.b_2.c != null) {
                            com.facebook.appevents.integrity.b_2.b = true
                        }
                    } catch (e: Throwable) {
                        c5.a_2.a(com.facebook.appevents.integrity.b_2::class.java, e)
                    }
                }
            }
            else -> {
                // Any unmatched kind builds a com.facebook.z_2 with HttpMethod.GET, the path
                // "/cloudbridge_settings" followed by s_2.b(), and a com.facebook.x_2(1) callback.
                // It logs that object under APP_EVENTS, then calls d() on it. Only a JSONException
                // is caught and logged; other exceptions propagate.
                if (enabled) {
                    try {
                        val callback = com.facebook.x_2(1)
                        val facebookCloudbridgeSettingsUrl = Intrinsics.stringPlus("/cloudbridge_settings", s_2.b())
                        val graphRequest = com.facebook.z_2(
                            null,
                            facebookCloudbridgeSettingsUrl,
                            null,
                            HttpMethod.GET,
                            callback
                        )
                        d0_2.d
                        na.d_2.m(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            graphRequest
                        )
                        graphRequest.d()
                    } catch (je: JSONException) {
                        d0_2.d
                        na.d_2.m(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.appevents.cloudbridge.c",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            je.stackTraceToString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Always reports success. SignBenefits takes benefits first and signList second, the reverse
     * of this method's parameter order.
     */
    override fun apply(signList: SignList, benefits: Benefits): Any {
        val signBenefits = SignBenefits(benefits, signList)
        val success = SuccessState.INSTANCE
        return Resource(success, signBenefits)
    }
}
