package group.deny.ad.core

import app.wrapper.MultiRoleHandler

/**
 * The ads store start-up builds: the ad API ([handler] holds it), the local ad cache ([client]),
 * the ads database and the callback run when an ad reward arrives. The ad repository the managers
 * use reads the core store; this store is kept registered for code that looks it up by type.
 */
class AdConfigStore(val kind: Int) {
    var version = 0
    lateinit var handler: MultiRoleHandler
    var client: Any? = null
    var database: Any? = null
    var callback: (() -> Unit)? = null
}
