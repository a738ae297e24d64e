/*
 * Holds the store API URL and per-device request context; only apiUrl has a default.
 */
package app.config

data class StoreConfig(
    val apiUrl: String = "https://store-api.example/",
    val ua: String,
    val deviceId: String,
    val lang: String,
    val timezone: String,
    val operatorInfo: String
)
