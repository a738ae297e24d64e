/*
 * List entry whose item type is always 1 for the multi-type adapter.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class SubmitItemEntity
implements MultiItemEntity {
    @Override
    public final int getItemType() {
        return 1;
    }
}
