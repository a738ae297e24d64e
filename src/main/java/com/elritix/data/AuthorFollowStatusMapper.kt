/*
 * Builds a domain AuthorFollowStatus by converting the author through DataMapper.toAuthor and
 * copying the isFollowed flag unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthorFollowStatusModel
import domain.AuthorFollowStatus
import mapping.DataMapper

/**
 * AuthorFollowStatus mapper.
 */
internal object AuthorFollowStatusMapper : (AuthorFollowStatusModel) -> AuthorFollowStatus {
    override fun invoke(it: AuthorFollowStatusModel): AuthorFollowStatus {
        return AuthorFollowStatus(author = DataMapper.toAuthor(it.author), isFollowed = it.isFollowed)
    }
}
