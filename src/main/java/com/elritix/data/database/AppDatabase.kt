/*
 * Declares the Room schema of the main database: the entity tables, the ExtendBook view, the
 * list-column converters, and a DAO getter for each group of tables. Repositories reach the DAOs
 * through this class; for example, orders() in PurchaseMappers casts the store's database to it to
 * get paymentOrderDao.
 */
package com.elritix.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.query.LibraryDao
import dao.AdsConfigDao
import dao.BookDao
import dao.BookShelfDao
import dao.BookmarkDao
import dao.ExtendBookDao
import dao.HistoryOpDao
import dao.PaymentOrderDao
import dao.ProgressDao
import dao.ReadLogDao
import dao.ReadProgressDao
import dao.ReadTimeDao
import dao.ReadingReportQueries
import dao.RecordDao
import dao.ShelfOpDao
import dao.SubscribeDao
import dao.UserDao
import dao.VipChapterDao
import entity.BookmarkEntity
import entity.ExtendBook
import entity.HistoryOpEntity
import entity.LibraryEntity
import entity.ProgressEntity
import entity.ReadLogEntity
import entity.ReadTimeEntity
import entity.ReadingProgress
import entity.ReadingStatisticEntity
import entity.RecordEntity
import entity.ShelfOpEntity
import entity.SubscribeEntity
import entity.VipChapterEntity
import group.deny.ad.core.database.AdConfigEntity
import vd.BookEntity
import vd.BookShelfEntity
import vd.PaymentOrderEntity
import vd.UserEntity

/** The app's main database, `<package>.db` (built in appset.h, migrations 5 to 33). */
@Database(
    version = 33,
    exportSchema = false,
    entities = [
        UserEntity::class, BookEntity::class, BookShelfEntity::class, LibraryEntity::class,
        ShelfOpEntity::class, HistoryOpEntity::class, ReadTimeEntity::class, BookmarkEntity::class,
        SubscribeEntity::class, ReadLogEntity::class, ReadingProgress::class, RecordEntity::class,
        ProgressEntity::class, PaymentOrderEntity::class, ReadingStatisticEntity::class,
        AdConfigEntity::class, VipChapterEntity::class,
    ],
    views = [ExtendBook::class],
)
/**
 * Room applies Converters throughout this database, so each List<String> column is stored as one
 * comma-joined string: [a, b] becomes "a,b", and "" reads back as an empty list.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each abstract DAO getter, and all of them work on this one database, so tasks
     * such as BookIdsTask can write through several DAOs inside a single transaction.
     */
    abstract fun userDao(): UserDao

    /** The user table under the name the token-expired reset uses. */
    fun accountDao(): UserDao = userDao()
    abstract fun bookDao(): BookDao
    abstract fun bookShelfDao(): BookShelfDao
    abstract fun libraryDao(): LibraryDao
    /**
     * extendBookDao reads the ExtendBook view, which Room builds by a query over the tables rather
     * than storing rows of its own.
     */
    abstract fun extendBookDao(): ExtendBookDao
    abstract fun shelfOpDao(): ShelfOpDao
    abstract fun historyOpDao(): HistoryOpDao
    abstract fun readTimeDao(): ReadTimeDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun subscribeDao(): SubscribeDao
    abstract fun readLogDao(): ReadLogDao
    abstract fun readProgressDao(): ReadProgressDao
    abstract fun recordDao(): RecordDao
    abstract fun progressDao(): ProgressDao
    /**
     * This DAO holds the pending orders that CreateOrderMapper inserts and that the consume
     * mappers delete by sku.
     */
    abstract fun paymentOrderDao(): PaymentOrderDao
    abstract fun readingReportQueries(): ReadingReportQueries
    abstract fun adsConfigDao(): AdsConfigDao
    abstract fun vipChapterDao(): VipChapterDao
}
