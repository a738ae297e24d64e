/*
 * Wraps a picked image's Uri as a feedback list entry of item type 0.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

class FeedBackImageItem(val imgUri: Uri) : MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }
}
