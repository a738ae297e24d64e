package com.elritix.data

/** The core store for screens that read it directly (the splash reads its cache as `local.cache`). */
class DataRepository(val coreStore: CoreStore) {
    val local: CoreStore get() = coreStore
}
