/*
 * Runs one deferred job as an Rx Action, chosen by kind. Kind 0 saves a keyword in the search
 * history through the search DAO inside a transaction. Any other kind sends an IntArray to a
 * ReaderViewModel's onExpandedCallback. target and payload must match the kind, or the casts throw
 * ClassCastException.
 */
package com.dalnetec.chk.app.ui.search

import com.dalnetec.chk.app.ui.BaseViewModel
import entity.SearchHistoryEntity
import group.deny.app.reader.ReaderViewModel
import java.io.Serializable
import io.reactivex.functions.Action

class SearchTask(val target: BaseViewModel, val payload: Serializable, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val vm = target as SearchViewModel
                val kw = payload as String

                val entity = SearchHistoryEntity().apply { this.keyword = kw }
                val dao = (((vm.repository.databaseHolder as app.wrapper2.TaggedWrapper).value as app.database.query.TaskWrapper).value as com.elritix.data.search.database.AppDataBase).searchDao()
                // Store the keyword in the search history inside a transaction
                val db = dao.db
                // endTransaction runs in finally, so the insert is kept only if
                // setTransactionSuccessful was reached.
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    dao.insertionAdapter.insert(entity)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            else -> {
                val vm = target as ReaderViewModel
                val insets = payload as IntArray
                vm.onExpandedCallback.onNext(insets)
            }
        }
    }
}
