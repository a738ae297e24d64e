package group.deny.ad.core.database

import com.google.android.gms.ads.internal.overlay.g

/** The ads store's database: the Room ads database that its holder (g(context, 21)) opened. */
class AdDatabase(holder: g) {
    val database: AppDatabase = holder.a as AppDatabase
}
