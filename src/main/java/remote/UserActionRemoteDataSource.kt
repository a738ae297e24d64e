package remote

import com.elritix.common.network.NetworkClient

/** The user-action pop-ups' network side: the client their API is made from. */
class UserActionRemoteDataSource(val client: NetworkClient)
