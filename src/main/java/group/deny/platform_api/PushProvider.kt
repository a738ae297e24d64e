/*
 * Keeps registered push token providers and, on request, fetches each provider's token in a
 * coroutine, passing it with its channel name to a callback.
 */
package group.deny.platform_api

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object PushProvider {
    private val providers = mutableMapOf<String, PushTokenProvider>()

    interface PushTokenProvider {
        fun initialize(context: Context)

        suspend fun fetchToken(): String
    }
    fun registerProvider(provider: PushTokenProvider) {
        // Every registration uses the key Google, so only the latest provider is kept.
        providers["Google"] = provider
    }

    fun requestPushToken(context: Context, block: (channel: String, token: String) -> Unit) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            for ((type, provider) in providers) {
                val token = provider.fetchToken()
                block(type, token)
            }
        }
    }
}
