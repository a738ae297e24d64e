package com.elritix.data.comment

import app.wrapper.MultiRoleHandler
import com.elritix.common.network.NetworkClient
import app.holder.TaggedHolder

/**
 * The comment data's stores: the local cache holder ([store]), the network ([handler], which
 * holds the network client) and the like-state provider.
 */
class CommentStore {
    lateinit var store: com.google.android.gms.ads.internal.overlay.g
    lateinit var handler: MultiRoleHandler
    lateinit var provider: TaggedHolder

    /** The network side, as the repository reaches it: remote.client. */
    val remote: CommentStore get() = this
    val client: NetworkClient get() = handler.target as NetworkClient
}
