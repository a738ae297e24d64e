/*
 * Reads one user's bookmarks from the bookmark table, either as a stream for a whole book or once
 * for a single chapter, and converts each row entity with the same call in both paths. It also
 * fetches one page of recommendations for the section held in the cache, and sends an error report
 * with an optional photo, turning the server's reply into a MessageResult. Every method reaches
 * the database, cache or network through coreStore, so all roles of this class share that store's
 * state.
 */
package com.elritix.data

import android.database.Cursor
import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SchedulerTransformer
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.SelectedRecommendModel
import entity.BookmarkEntity
import pe.MessageResult
import repository.BookmarkRepository
import java.io.File

// kind tells apart the repository roles sharing this class; every role keeps the same store.
class BookmarkDataRepository(val coreStore: CoreStore, kind: Int) : BookmarkRepository {

    /**
     * Streams the bookmarks of bookId for userId, newest createTime first; the stream is built
     * with the "bookmark" table name, and each list it emits is converted element by element
     * before it reaches the caller.
     */
    fun rxBookmarks(bookId: Int, userId: Int): io.reactivex.internal.operators.flowable.k0_2 {
        val dao = (coreStore.database.holder.b as AppDatabase).bookmarkDao()
        // The leading number equals the count of ? placeholders in the statement: 2 here, 3 in
        // getBookmarks.
        val query = androidx.room.y_2.c(2,
            "select * from bookmark where bookId=? and userId=? order by createTime desc")
        query.E(1, bookId.toLong())
        query.E(2, userId.toLong())
        val callable = androidx.work.impl.model.t_2(dao, 13, query)
        val bookmarks = androidx.room.d0_2.a(dao.db as AppDatabase_Impl, arrayOf("bookmark"), callable)
        return io.reactivex.internal.operators.flowable.k0_2(
            bookmarks,
            Function1Adapter(14) { entities: List<BookmarkEntity> ->
                entities.map { item -> com.bumptech.glide.c_2.v(item) }
            },
            1
        )
    }

    /**
     * Reads once on the calling thread with no order clause, so rows come back in whatever order
     * the database gives; no matching row yields an empty list.
     */
    fun getBookmarks(chapterId: Int, bookId: Int, userId: Int): ArrayList<Any?> {
        val dao = (coreStore.database.holder.b as AppDatabase).bookmarkDao()
        val query = androidx.room.y_2.c(3,
            "select * from bookmark where chapterId=? and bookId=? and userId=?")
        query.E(1, chapterId.toLong())
        query.E(2, bookId.toLong())
        query.E(3, userId.toLong())
        val db: androidx.room.RoomDatabase = dao.db as AppDatabase_Impl
        // Room checks here that this blocking read is not made from inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = s7.d_2.B(db, query, false)
        val entities: ArrayList<BookmarkEntity>
        try {
            // Each column index is looked up by name once, so the loop works whatever column order
            // select * returns.
            val bookIdIndex = r4.g.x(cursor, "bookId")
            val chapterIdIndex = r4.g.x(cursor, "chapterId")
            val chapterPositionIndex = r4.g.x(cursor, "chapterPosition")
            val indexPositionIndex = r4.g.x(cursor, "indexPosition")
            val chapterTitleIndex = r4.g.x(cursor, "chapterTitle")
            val markDescIndex = r4.g.x(cursor, "markDesc")
            val createTimeIndex = r4.g.x(cursor, "createTime")
            val userIdIndex = r4.g.x(cursor, "userId")
            val idIndex = r4.g.x(cursor, "id")
            entities = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val entity = BookmarkEntity(
                    cursor.getInt(bookIdIndex),
                    cursor.getInt(chapterIdIndex),
                    cursor.getInt(chapterPositionIndex),
                    cursor.getInt(indexPositionIndex),
                    cursor.getString(chapterTitleIndex),
                    cursor.getString(markDescIndex),
                    cursor.getLong(createTimeIndex),
                    cursor.getInt(userIdIndex)
                )
                // id is not a constructor argument, so it is set after the entity is built.
                entity.id = cursor.getInt(idIndex)
                entities.add(entity)
            }
        } finally {
            // The finally block runs even when a column read throws, so the cursor is closed on
            // every path.
            cursor.close()
            query.d()
        }
        return entities.mapTo(ArrayList<Any?>(entities.size)) { com.bumptech.glide.c_2.v(it) }
    }

    fun getChkBoutique(offset: Int): lf.n_2 {
        val section = coreStore.cache.o()
        // Pages are a fixed 15 items; offset is passed through as given and the section comes from
        // the cache.
        val recommends = coreStore.network.api.getChkBoutique(section, offset, 15)
        val composed = v5_2.o(recommends, recommends) as lf.x_2<*>
        val mapped = io.reactivex.internal.operators.single.e_2(
            composed,
            Function1Adapter(15) { models: List<SelectedRecommendModel> -> models.map { model -> model.toDomain() } },
            2
        )
        // Fusible sources supply their own observable; others are wrapped.
        val source: Any = mapped
        val observable: lf.n_2 = if (source is sf.b_2) {
            source.a()
        } else {
            io.reactivex.internal.operators.single.j_2(mapped)
        }
        return observable
    }

    /**
     * The photo part is built only when img is non-null, otherwise null goes to the api call;
     * content is always sent as text/plain.
     */
    fun reportWebError(
        img: File?,
        content: String,
        out_trade_no: String?
    ): lf.x_2<*> {
        val network = coreStore.network
        val part: okhttp3.t_2? =
            if (img != null) {
                val mediaType = okhttp3.m_2.i("multipart/form-data")
                val body = okhttp3.y_2(mediaType, img, 0)
                okhttp3.m_2.d("photo", img.name, body)
            } else {
                null
            }
        val text = okhttp3.k_2.c(content, okhttp3.m_2.i("text/plain"))
        val message = network.api.reportWebError(text, out_trade_no, part)
        // Each reply becomes "status_code:status_msg", a null message leaving the part after the
        // colon empty: code 200 with no message gives "200:".
        val mapped = io.reactivex.internal.operators.single.e_2(
            message,
            Function1Adapter(19) { model: MessageModel ->
                MessageResult("${model.status_code}:${model.status_msg.orEmpty()}")
            },
            2
        )
        return SchedulerTransformer().transform(mapped) as lf.x_2<*>
    }
}
