package com.google.android.gms.ads.internal.overlay

import android.content.Context
import androidx.room.Room

/**
 * App holder that R8 merged under a Google Ads name: it holds one store in [a] (a cache client,
 * or a database that the constructor opens). Only this holder role is here; the UI roles other
 * code uses under this name (a click listener, a page-change listener, a synchronous activity
 * result) are not.
 */
class g {
    @JvmField
    var a: Any? = null

    constructor()

    /** Opens the database of [kind]: 20 the user-action database, 21 the ads database. */
    constructor(context: Context, kind: Int) {
        a = when (kind) {
            20 -> Room.databaseBuilder(context, com.elritix.data.useraction.database.AppDatabase::class.java, "user_action.db").build()
            21 -> Room.databaseBuilder(context, group.deny.ad.core.database.AppDatabase::class.java, "ads.db").build()
            else -> throw IllegalArgumentException("no database of kind $kind")
        }
    }
}
