// Stand-in for the app's backend server: plain HTTP on 127.0.0.1 answering every method of the
// app's API interfaces (ShopApi, SearchApi, api.ApiService, CommentApi and PreferenceApi) from
// an in-memory state seeded from seed.json next to this file.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request: its query, its parsed JSON body (or multipart text parts) and its user. */
class Req(val path: String, val query: Map<String, String>, val body: Any?, val parts: Map<String, String>, val uid: Int?) {
    fun q(name: String): String? = query[name] ?: parts[name] ?: (body as? Map<*, *>)?.get(name)?.let { if (it is String) it else Json.write(it) }
    fun i(name: String, default: Int = 0): Int = q(name)?.int() ?: default
    fun has(name: String) = q(name) != null
}

object StandInServer {
    private var http: HttpServer? = null
    private var routes: Routes? = null
    private var lastPort = 0

    /** The state of the running server (for tests). */
    @JvmStatic
    val state: State get() = routes!!.st

    /**
     * Starts on 127.0.0.1 at [port] (0 picks a free one; by default the port of the previous
     * start, which the app's stores, built once per run, still call, with its sessions) with the state read from [seed]
     * (default: the system property standin.seed, else stubs/stubs/server/seed.json under the
     * working directory) and returns the base URL, ending in "/".
     */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = lastPort, seed: File = defaultSeed()): String {
        stop()
        val r = Routes(State(seed.readText()))
        // A restart on the same port keeps the sessions it issued, as the app's stores still send them.
        if (port == lastPort) routes?.let { r.st.sessions.putAll(it.st.sessions) }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> handle(r, ex) }
        server.start()
        http = server
        routes = r
        lastPort = server.address.port
        return baseUrl()
    }

    @JvmStatic
    fun baseUrl(): String = "http://127.0.0.1:${http!!.address.port}/"

    @JvmStatic
    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Signs [uid] in without a login request and returns the token to send as "Bearer <token>". */
    @JvmStatic
    fun tokenFor(uid: Int): String = synchronized(state) { state.newToken(uid) }

    private fun defaultSeed(): File =
        File(System.getProperty("standin.seed") ?: "stubs/stubs/server/seed.json").let {
            if (it.exists()) it else File(System.getProperty("user.dir"), "stubs/stubs/server/seed.json")
        }

    /** Runs until killed; the first argument, if any, is the port. */
    @JvmStatic
    fun main(args: Array<String>) {
        println("stand-in server at " + start(args.firstOrNull()?.toInt() ?: 0))
    }

    private fun handle(r: Routes, ex: HttpExchange) {
        var status = 200
        val out: Any? = try {
            val path = ex.requestURI.rawPath.removePrefix("/")
            val query = parseForm(ex.requestURI.rawQuery)
            val raw = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            val parts = if (type.startsWith("multipart/")) parseMultipart(String(raw, Charsets.ISO_8859_1), type)
                else if (type.startsWith("application/x-www-form-urlencoded")) parseForm(String(raw)) else emptyMap()
            val body = if (parts.isEmpty() && raw.isNotEmpty()) runCatching { Json.parse(String(raw, Charsets.UTF_8)) }.getOrNull() else null
            val token = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").trim()
            synchronized(r.st) {
                r.dispatch(ex.requestMethod, path, Req(path, query, body, parts, r.st.sessions[token]))
            }
        } catch (e: ApiError) {
            status = e.http
            obj("code" to e.code, "message" to e.message, "status_code" to e.code, "status_msg" to e.message)
        } catch (e: Exception) {
            status = 500
            obj("code" to 500, "message" to e.toString(), "status_code" to 500, "status_msg" to e.toString())
        }
        val bytes = Json.write(out).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The text parts of a multipart body by name (file parts give their file name; repeated "x[]" parts are x[]0, x[]1...). */
    private fun parseMultipart(body: String, type: String): Map<String, String> {
        val boundary = "--" + type.substringAfter("boundary=").trim('"')
        return body.split(boundary).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (file ?: String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
        }.withIndex().associate { (i, p) -> (if (p.first.endsWith("[]")) p.first + i else p.first) to p.second }
    }
}
