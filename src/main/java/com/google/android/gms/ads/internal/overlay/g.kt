package com.google.android.gms.ads.internal.overlay

import android.content.Context
import androidx.room.Room
import app.binding.AreaClickBinding
import com.dalnetec.chk.app.ClickHandler
import com.evbetor.app.view.manager.UserActionDialog
import com.evbetor.app.widget.AreaClickView

/**
 * App logic that R8 merged under an ads name, several roles in one class:
 * - g(): a holder whose field a the stores fill (a cache, a Moshi provider);
 * - g(context, 20 | 21): a holder of a Room database in a (20 user actions, 21 ads);
 * - g(dialog): the area-click listener of the user-action dialog's picture;
 * - a synchronous result of an activity-result contract (its value in a);
 * - the reader's page-change listener, m(page, pageCount, chapterPosition).
 */
class g() : AreaClickView.OnAreaClickListener {
    /** The held value. */
    @JvmField var a: Any? = null

    private var dialog: UserActionDialog? = null

    /** The reader's handler of page changes (page, page count, chapter position). */
    @JvmField var onPageChanged: ((Int, Int, Int) -> Unit)? = null

    constructor(context: Context, kind: Int) : this() {
        val app = context.applicationContext
        a = when (kind) {
            20 -> Room.databaseBuilder(
                app, com.elritix.data.useraction.database.AppDatabase::class.java,
                app.packageName + ".user_action.db",
            ).build()
            21 -> Room.databaseBuilder(
                app, group.deny.ad.core.database.AppDatabase::class.java,
                app.packageName + ".ads.db",
            ).build()
            else -> null
        }
    }

    constructor(dialog: UserActionDialog) : this() {
        this.dialog = dialog
    }

    /** The reader moved to a page. */
    fun m(page: Int, pageCount: Int, chapterPosition: Int) {
        onPageChanged?.invoke(page, pageCount, chapterPosition)
    }

    override fun onBlankClick() {}

    /** The picture's action area: close the dialog, then tell the action handler. */
    override fun onActionClick() {
        val dialog = dialog ?: return
        dialog.dismiss()
        (dialog.actionListener as ClickHandler?)?.onClick((dialog.mBinding as AreaClickBinding).cover)
    }

    /** The picture's close area: close the dialog, then tell the cancel handler. */
    override fun onCloseClick() {
        val dialog = dialog ?: return
        dialog.dismiss()
        (dialog.cancelListener as ClickHandler?)?.onClick((dialog.mBinding as AreaClickBinding).cover)
    }
}
