package com.elritix.data.database

/**
 * The main database as the data layer's callers reach it through DatabaseStore; each name below
 * is one that callers use for the same AppDatabase.
 */
class DatabaseRef(val appDatabase: AppDatabase) {
    val instance: AppDatabase get() = appDatabase
    val b: AppDatabase get() = appDatabase
    val delegate: AppDatabase get() = appDatabase
    val db: AppDatabase get() = appDatabase
    val database: AppDatabase get() = appDatabase
}
