/*
 * Appends each received list of records to the end of the fragment's adapter, after the rows
 * already shown.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.reward

import com.dalnetec.chk.app.ui.accountcenter.record.RecordViewModel.Record

class RewardRecordsHandler(private val fragment: RewardFragment) : (List<Record>) -> Unit {
    override fun invoke(data: List<Record>) {
        fragment.adapter.addData(data)
    }
}
