/*
 * Fetches one page of book topics at an offset and maps it to a list state. An empty result at
 * offset 0 becomes FIRST, and any other result becomes BookTopicSuccess. Upstream errors become a
 * BookTopicError carrying the code and description from ErrorResolver, so they arrive as values.
 */
package com.dalnetec.chk.app.ui.booktopic

import credentials.ErrorResolver
import io.reactivex.Single

/**
 * 查询数据并映射
 */
class BookTopicSelectionMapper (
    private val viewModel: BookTopicViewModel
) : (Int) -> Single<BookTopicItemBase> {

    override fun invoke(offset: Int): Single<BookTopicItemBase> {
        return viewModel.repository.getBookTopic(offset, null)
            .map {
                if (offset == 0 && it.isEmpty()) {
                    BookTopicListItem.FIRST
                } else {
                    BookTopicSuccess(it)
                }
            }
            .onErrorReturn {
                BookTopicError(
                    ErrorResolver.resolve(it).code
                    , ErrorResolver.resolve(it).desc
                )
            }
    }
}
