package app.wrapper2

import ae.PreferenceApi
import com.elritix.common.network.NetworkClient

/** The preference settings' network side: the preference API made by the app's network client. */
class RemoteSource(client: NetworkClient) {
    val api: PreferenceApi = client.create(PreferenceApi::class.java)
}
