/*
 * Loads user-action dialog data from the remote API and show-time records from the local Room
 * database, and clears those records. The store's first slot must hold a
 * UserActionRemoteDataSource whose client is a NetworkClient, and its second slot the holder of
 * the AppDatabase. Every method casts these slots directly, so a store built for another role
 * fails with ClassCastException. The two fetch methods build a request and pass it to e_2 with a
 * lambda that maps network models to domain objects. The show-time read instead chains an onNext
 * action and a row mapper onto a database query.
 */
package com.elritix.data.useraction

import androidx.credentials.v_2
import androidx.room.d0_2
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.y_2
import api.ApiService
import com.google.android.gms.ads.internal.overlay.g
import com.google.android.gms.internal.appset.h
import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.network.NetworkClient
import com.elritix.common.transform.TransformSchedulers
import com.elritix.data.database.Function1Wrapper
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.AppDatabase_Impl
import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import domain.PopInfo
import domain.UserActionDialogData
import domain.UserActionShowTime
import entity.UserActionShowTimeEntity
import io.reactivex.internal.operators.flowable.k0_2
import io.reactivex.internal.operators.flowable.r_2
import io.reactivex.internal.operators.flowable.t0_2
import io.reactivex.internal.operators.single.e_2
import lf.x_2
import remote.UserActionRemoteDataSource

class UserActionDialogDataRepository(
    val store: VariantHolder
) {
    fun getUserActionDialogData(): e_2 {
        val response: x_2<UserActionDialogDataModel> =
            x_2.of((((store.first as UserActionRemoteDataSource).client as NetworkClient)
                .create(ApiService::class.java) as ApiService)
                .getDialogData())
        val lazyTransformer = TransformSchedulers.lazyTransformer
        val composed = v5_2.o(response, response) as x_2<UserActionDialogDataModel>
        // Keeps the top-level priority and every key of popList and of each dataList; only the
        // values change. For example, popList {"home" to a pop with priority 2 and dataList {"a"
        // to d}} becomes {"home" to PopInfo(2, {"a" to v_2.p(d)})}. An empty popList gives an
        // empty map.
        val mapper = Function1Wrapper(7, { model: UserActionDialogDataModel ->
            UserActionDialogData(
                model.priority,
                model.popList.mapValues {
                    PopInfo(
                        it.value.priority,
                        it.value.dataList.mapValues { data ->
                            v_2.p(data.value)
                        }.toMutableMap()
                    )
                }.toMutableMap()
            )
        })
        return e_2(composed, mapper, 2)
    }

    /**
     * Requests page data for popPosition and maps it entry by entry, keeping each key and
     * converting each UserActionPopActionDetailModel value with v_2.p; an empty response maps to
     * an empty map.
     */
    fun getUserActionDialogPageData(popPosition: String): e_2 {
        val remote = store.first as UserActionRemoteDataSource
        val response: x_2<Map<String, UserActionPopActionDetailModel>> =
            x_2.of(((remote.client as NetworkClient)
                .create(ApiService::class.java) as ApiService)
                .getPageData(popPosition))
        val lazyTransformer = TransformSchedulers.lazyTransformer
        val composed = v5_2.o(response, response) as x_2<Map<String, UserActionPopActionDetailModel>>
        val mapper = Function1Wrapper(10, { pageData: Map<String, UserActionPopActionDetailModel> ->
            pageData.mapValues {
                v_2.p(it.value)
            }.toMutableMap()
        })
        return e_2(composed, mapper, 2)
    }

    fun getUserActionDialogPageShowTime(id: Int): t0_2 {
        val dao = (((store.second as h).b as g).a as AppDatabase).showTimeDao()
        // The query has one placeholder, and index 1 names it because SQLite binding counts from
        // 1; the id is bound as a long.
        val query = y_2.c(1, "select * from user_action_show_time where id=?")
        query.E(1, id.toLong())
        val tables = arrayOf("user_action_show_time")
        val callable = androidx.work.impl.model.t_2(dao, 10, query)
        val source = d0_2.a(dao.database as AppDatabase_Impl, tables, callable)
        val onNext = Function1Wrapper(8, { _: Any? ->
            (store.second as h).y(id, 0)
        })
        val withOnNext = r_2(source, onNext)
        // Copies id, time_seconds and times from each row into a fresh UserActionShowTime, so
        // callers get a domain object rather than the Room entity.
        val mapper = Function1Wrapper(9, { entity: UserActionShowTimeEntity ->
            val showTimeId = entity.id
            val showTime = UserActionShowTime()
            showTime.id = showTimeId
            showTime.timeSeconds = entity.time_seconds
            showTime.times = entity.times
            showTime
        })
        return k0_2(withOnNext, mapper, 1).j(uf.e_2.c)
    }

    /**
     * Either runs the DAO's clear-all statement or binds a cutoff to its clear-expired statement;
     * each branch runs in its own transaction.
     */
    fun clearShowTimes(clearAll: Boolean) {
        val database = ((store.second as h).b as g).a as AppDatabase
        if (clearAll) {
            val dao = database.showTimeDao()
            val roomDatabase: RoomDatabase = dao.database as AppDatabase_Impl
            roomDatabase.assertNotSuspendingTransaction()
            val clearAllStatement: SharedSQLiteStatement = dao.clearAllStatement as androidx.work.impl.model.h
            // A shared statement is acquired here and must go back through release in the outer
            // finally, even when the transaction throws, or it stays held.
            val statement = clearAllStatement.acquire()
            try {
                roomDatabase.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Reached only when the update succeeds; if executeUpdateDelete throws,
                    // endTransaction runs without this call and the change is rolled back.
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
            } finally {
                clearAllStatement.release(statement)
            }
        } else {
            val dao = database.showTimeDao()
            // the period of userAction data
            val period = 30 * 24 * 60 * 60
            // The cutoff is in epoch seconds, and the period is 2,592,000 seconds, so at a clock
            // of 1,700,000,000 seconds the bound value is 1,697,408,000.
            val sqt = (System.currentTimeMillis() / 1000 - period).toInt()
            val roomDatabase: RoomDatabase = dao.database as AppDatabase_Impl
            roomDatabase.assertNotSuspendingTransaction()
            val clearExpiredStatement: SharedSQLiteStatement = dao.clearExpiredStatement as androidx.work.impl.model.h
            val statement = clearExpiredStatement.acquire()
            statement.bindLong(1, sqt.toLong())
            try {
                roomDatabase.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    roomDatabase.setTransactionSuccessful()
                } finally {
                    roomDatabase.endTransaction()
                }
            } finally {
                clearExpiredStatement.release(statement)
            }
        }
    }
}
