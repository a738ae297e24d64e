package androidx.work.impl

import android.content.Context

/**
 * The store banner's click host, under the name the shrinker gave it: it only carries the
 * Context ([a]) that the banner click handling (CouponClickListener2) opens pages from.
 */
class p_2(@JvmField val a: Context) : banner.OnBannerClickListener
