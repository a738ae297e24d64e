/*
 * One click listener for three unrelated click targets, told apart by kind and set by whichever
 * public constructor is used. Kind 0 handles page exits on a BaseActivity. Kind 1 either sends the
 * user to login or dismisses a detail dialog. Kind 2 passes the click to the b_2 view holder's
 * static c. The fields hold different objects depending on kind, and onClick casts them back to
 * the types its constructor stored.
 */
package com.dalnetec.chk.app

import account.AccountHelper
import android.view.View
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.view.manager.DetailDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.DetailModel

/**
 * Click listener whose behaviour is selected by [kind].
 */
class ClickHandler : View.OnClickListener {
    val kind: Int
    val owner: Any
    val first: Any
    val second: Any

    private constructor(kind: Int, owner: Any, first: Any, second: Any) {
        this.kind = kind
        this.owner = owner
        this.first = first
        this.second = second
    }

    /**
     * Kind 0 keeps the activity as owner, the action type as first, and the page name as second.
     */
    constructor(type: String, activity: BaseActivity, page: String) : this(0, activity, type, page)
    /**
     * Kind 1 keeps the activity as owner, the detail as first, and the dialog as second.
     */
    constructor(activity: BaseActivity, detail: DetailModel, dialog: DetailDialog) : this(1, activity, detail, dialog)
    /**
     * Kind 2 puts the option in owner and the view holder in first, so the argument order differs
     * from the field order.
     */
    constructor(
        viewHolder: com.qiyukf.unicorn.ui.viewholder.b_2,
        item: com.qiyukf.unicorn.h.a.d.c_2.b_2,
        option: com.qiyukf.unicorn.h.a.d.c_2.a_2
    ) : this(2, option, viewHolder, item)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val type = first as String
                val activity = owner as BaseActivity
                val page = second as String
                // A type that is not listed changes nothing, and only the click tracking below
                // runs.
                when (type) {
                    // Nothing to do when entering or leaving through unlock
                    "enter", "exit_from_unlock" -> {
                    }
                    "exit", "exit_from_vip", "exit_from_free" -> {
                        activity.pageName = ""
                        activity.pageSource = ""
                        // For "exit" on page "APP", both names are cleared and then onBackPressed
                        // runs. For any other page, the activity finishes instead.
                        if (page == "APP") {
                            activity.onBackPressed()
                        } else {
                            activity.finish()
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val activity = owner as BaseActivity
                // When canUnlock returns false for this detail's id, the login screen opens and
                // the dialog stays. Otherwise the dialog is dismissed.
                if (!AccountHelper().canUnlock(activity, (first as DetailModel).detailId, "")) {
                    LoginActivity.start(activity)
                } else {
                    (second as DetailDialog).dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val option = owner as com.qiyukf.unicorn.h.a.d.c_2.a_2
                com.qiyukf.unicorn.ui.viewholder.b_2.c(
                    first as com.qiyukf.unicorn.ui.viewholder.b_2,
                    second as com.qiyukf.unicorn.h.a.d.c_2.b_2,
                    option,
                    view
                )
            }
        }
    }
}
