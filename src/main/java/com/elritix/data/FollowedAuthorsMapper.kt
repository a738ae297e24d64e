/*
 * Builds FollowedAuthors by converting each author through DataMapper.toAuthor, keeping list
 * order; an empty list stays empty.
 */
package com.elritix.data

import com.elritix.data.network.model.FollowedAuthorsModel
import domain.FollowedAuthors
import mapping.DataMapper

internal object FollowedAuthorsMapper : (FollowedAuthorsModel) -> FollowedAuthors {
    override fun invoke(it: FollowedAuthorsModel): FollowedAuthors {
        return FollowedAuthors(authors = it.authors.map { model -> DataMapper.toAuthor(model) })
    }
}
