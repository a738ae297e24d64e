package com.elritix.data.network.adapter

/** The generated adapter of sync.RequestBookShelfListModel, under the name the shelf code imports. */
typealias RequestBookShelfListModelJsonAdapter = sync.RequestBookShelfListModelJsonAdapter
