/*
 * Builds a HistoryPage from a paginated search response by passing the page and a
 * SearchBookSupplier over that same page to i_2.n.
 */
package com.elritix.data

import com.facebook.appevents.i_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.SearchBookModel
import entity.HistoryPage

object SearchBookPageMapper : (PaginationModel<SearchBookModel>) -> HistoryPage {

    override fun invoke(list: PaginationModel<SearchBookModel>): HistoryPage {
        return i_2.n(list, SearchBookSupplier(list))
    }
}
