/*
 * Runs the search-history DAO's shared clear statement as an Rx Action. The DAO is reached through
 * the presenter's search repository. The statement then runs on the Room database inside a
 * transaction.
 */
package com.dalnetec.chk.app.ui.search;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elritix.data.search.database.AppDataBase;
import com.elritix.data.search.database.AppDataBase_Impl;

import io.reactivex.functions.Action;

import app.database.query.TaskWrapper;
import app.wrapper2.TaggedWrapper;
import storage.SearchHistoryDao;

public final class ClearSearchHistoryAction implements Action {
    public final SearchPresenter presenter;

    public ClearSearchHistoryAction ( final SearchPresenter presenter ) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The chain of casts expects the holder to wrap a TaskWrapper whose value is an
        // AppDataBase. Any other shape throws ClassCastException before the database is touched.
        SearchHistoryDao dao = ((AppDataBase) ((TaskWrapper) ((TaggedWrapper) presenter.searchRepository.getDatabaseHolder()).value).getValue()).searchHistoryDao();
        RoomDatabase database = (AppDataBase_Impl) dao.database;
        // Room throws if a blocking statement runs inside a suspending transaction on this thread,
        // so the check comes before the statement is acquired.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (SharedSQLiteStatement) dao.clearStatement;
        SupportSQLiteStatement compiled = statement.acquire();
        // Runs the shared statement inside a transaction and always releases it
        try {
            database.beginTransaction();
            try {
                compiled.executeUpdateDelete();
                // Without marking the transaction successful, endTransaction would roll the update
                // back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Handing the compiled statement back lets later calls reuse it instead of compiling
            // it again.
            statement.release(compiled);
        }
    }
}
