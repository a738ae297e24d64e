package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SchedulerTransformer
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.ShelfGradeBookModel
import pe.MessageResult
import repository.BookShelfRepository

class BookShelfDataRepository(val coreStore: CoreStore) : BookShelfRepository {

    /**
     * Fetches with the given userId but stores under coreStore.getUserId(), so the two should
     * match when called.
     */
    fun pullCloudBookShelfAllWithResponse(userId: Int, section: String?): io.reactivex.internal.operators.single.f_2 {
        val response = coreStore.network.api.pullCloudBookShelf(userId, section)
        val books = io.reactivex.internal.operators.single.e_2(
            response,
            FunctionBridge(27) { body: okhttp3.e0_2 -> coreStore.network.parseBookShelf(body) },
            2
        )
        val composed = SchedulerTransformer().transform(books) as lf.x_2<*>
        // replaceBookShelf runs only after the parsed list arrives.
        return io.reactivex.internal.operators.single.f_2(
            composed,
            Function1Adapter(5) { list: List<*> ->
                coreStore.database.replaceBookShelf(coreStore.getUserId(), list, section)
            }
        )
    }

    fun pushCloudBookShelfAllWithResponse(section: String?): io.reactivex.internal.operators.single.f_2 {
        val cache = coreStore.cache
        val userId = coreStore.getUserId()
        // Read once when the chain is built, so a later change to the flag does not reach this
        // push. Writers must use the same key text, spelled as it stands.
        val isMigration = cache.n("uer_is_migration:$userId", false)
        val database = coreStore.database
        val currentUserId = coreStore.getUserId()
        val books = lf.x_2.d(a8.b_2.e0((database.holder.b as AppDatabase).bookShelfDao().getByUserId(currentUserId)))
        // An empty local shelf is filtered out, so nothing is pushed for it.
        val nonEmpty = io.reactivex.internal.operators.maybe.c_2(
            books,
            Function1Adapter(9) { list: List<*> -> list.isNotEmpty() }
        )
        val uploaded = io.reactivex.internal.operators.maybe.f_2(
            nonEmpty,
            Function1Adapter(10) { list: List<*> ->
                coreStore.network.api.pushCloudBookShelf(list, section, isMigration)
            }
        )
        val composed = SchedulerTransformer().transform(uploaded) as lf.x_2<*>
        // completeMigration runs as the final step, after the push stage.
        return io.reactivex.internal.operators.single.f_2(
            composed,
            Function1Adapter(11) { _: Any? -> coreStore.database.completeMigration(coreStore.getUserId()) }
        )
    }

    fun getShelfGradeBook(): io.reactivex.internal.operators.single.e_2 {
        val section = coreStore.cache.o()
        val grades = coreStore.network.api.getShelfGradeBook(section)
        val composed = v5_2.o(grades, grades) as lf.x_2<*>
        return io.reactivex.internal.operators.single.e_2(
            composed,
            FunctionBridge(29) { models: Map<String, List<ShelfGradeBookModel>> ->
                models.flatMap { (_, value) -> value }.map { v -> v.toDomain() }
            },
            2
        )
    }

    fun getDefaultFolder(): io.reactivex.internal.operators.flowable.k0_2 {
        val database = coreStore.database
        val userId = coreStore.getUserId()
        val dao = (database.holder.b as AppDatabase).bookShelfDao()
        // Only rows with top equal to 2 count as the default folder.
        val query = androidx.room.y_2.c(1, "select * from book_shelf where userId=? and top == 2")
        // Bind indexes are 1-based, as in SQLite.
        query.E(1, userId.toLong())
        val callable = androidx.work.impl.model.t_2(dao, 12, query)
        // The table list must name every table the query reads, or changes to it will not be
        // observed.
        val folders = androidx.room.d0_2.a(dao.db as AppDatabase_Impl, arrayOf("book_shelf"), callable)
        return io.reactivex.internal.operators.flowable.k0_2(
            folders,
            Function1Adapter(6) { entities: List<*> -> entities.toDefaultFolder() },
            1
        )
    }

    /**
     * Order matters: folders are loaded, ensureFolder checks folderName against them, and only
     * then is the book added.
     */
    fun addToLibrary(bookId: Int, folderName: String): io.reactivex.internal.operators.single.f_2 {
        val lookup = io.reactivex.internal.operators.single.b_2(RepositoryCallable(this, bookId, 2, false), 1)
            .i(uf.e_2.c)
        val folders = io.reactivex.internal.operators.single.e_2(
            lookup,
            Function1Adapter(12) { _: Int -> coreStore.database.loadFolders(coreStore.getUserId()) },
            0
        )
        val composed = SchedulerTransformer().transform(folders) as lf.x_2<*>
        val checked = io.reactivex.internal.operators.single.d_2(
            composed,
            Function1Adapter(13) { list: List<*> -> coreStore.database.ensureFolder(folderName, list) },
            1
        )
        return io.reactivex.internal.operators.single.f_2(
            checked,
            FunctionBridge(28) { _: List<*> ->
                coreStore.database.addToFolder(coreStore.getUserId(), bookId, folderName)
            }
        )
    }

    fun markUnlikeRecommendBook(bookId: Int): io.reactivex.internal.operators.single.e_2 {
        val section = coreStore.cache.o()
        val message = coreStore.network.api.markUnlikeRecommendBook(bookId, section)
        // Builds "code:msg", with a null message as empty. For example, code 200 with no message
        // gives "200:".
        return io.reactivex.internal.operators.single.e_2(
            message,
            Function1Adapter(4) { model: MessageModel ->
                MessageResult("${model.status_code}:${model.status_msg.orEmpty()}")
            },
            2
        )
    }
}
