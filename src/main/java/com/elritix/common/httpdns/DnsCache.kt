/*
 * Resolves host names through Google's public DNS-over-HTTPS JSON endpoint and keeps each host's
 * answers in memory together with their TTLs. The last answer is also mirrored to
 * SharedPreferences, so preLoad can rebuild the memory entry after a restart. init must run first,
 * because it sets the lateinit client, Moshi and preferences that every other path uses.
 * getInetAddress tries memory first, then a blocking HTTPS lookup, then the system resolver.
 */
package com.elritix.common.httpdns

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Patterns
import com.squareup.moshi.Moshi
import com.elritix.common.httpdns.model.GoogleDnsModelJsonAdapter
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * A single-constant enum, so CACHE is the one shared instance. Its maps are plain mutable maps
 * with no locking.
 */
enum class DnsCache {
  CACHE;

  /**
   * Maps a host to pairs of (address, TTL in seconds). Each host keeps its own update time in
   * mUpdateTimes.
   */
  private val mIpCache = mutableMapOf<String, MutableList<Pair<InetAddress, Int>>>()
  //上次更新时间
  private val mUpdateTimes = mutableMapOf<String, Long>()

  private lateinit var client: OkHttpClient
  private lateinit var mPreferences: SharedPreferences
  private lateinit var moshi: Moshi

  /**
   * A missing, empty or expired entry yields an empty list, which getInetAddress treats as a cache
   * miss.
   */
  private fun getAddressFromCached(host: String): List<InetAddress> {

    if (mIpCache[host]?.isNotEmpty() == true) {

      if (ttlEnd(host)) {
        return emptyList()
      }

      return mIpCache.getValue(host).map { it.first }
    } else {
      return emptyList()
    }
  }

  //发起HttpDns请求，解析域名
  private fun getHttpDnsSync(host: String): List<InetAddress> {
    val addresses = mutableListOf<InetAddress>()
    val builder = Request.Builder()
    val request = builder.url(String.format("https://dns.google/resolve?name=%s", host))
        .method("GET", null)
        .build()
    val call = client.newCall(request)
    try {
      // execute() blocks the calling thread. Any exception, including a JSON or address parse
      // error, is caught. It leaves the returned list empty or partly filled and the memory entry
      // unchanged.
      val response = call.execute()
      if (response.isSuccessful) {
        response.body?.let {
          val bodyString = it.string() ?: ""
          val googleDnsAdapter = GoogleDnsModelJsonAdapter(moshi)
          val model = googleDnsAdapter.fromJson(bodyString)
          val ips = StringBuilder()
          val ttlTime = StringBuilder()
          val secondIpCache = mutableListOf<Pair<InetAddress, Int>>()

          // Each answer feeds the returned list, the memory pairs and two parallel ';'-joined
          // strings. For example, TTLs of 300 and 60 give "300;60;".
          model?.answers?.onEach {
            val item = InetAddress.getByName(it.data).apply {
              addresses.add(this)
            }
            secondIpCache.add(item to it.ttl)
            ips.append(it.data).append(";")
            ttlTime.append(it.ttl).append(";")
          }

          // An empty answer list still replaces the host's entry, so a fresh empty reply clears
          // it.
          mIpCache[host] = secondIpCache

          //记录本次更新时间
          mPreferences.edit().putLong(SP_KEY_UPDATE_TIME, System.currentTimeMillis())
              .apply()

          //ttl过期时间
          mPreferences.edit().putString(SP_KEY_TTL_TIME, ttlTime.toString()).apply()

          // Only the address string is keyed by host. The update time and TTL string sit under
          // fixed keys, so on disk they reflect whichever host was resolved last.
          if (!TextUtils.isEmpty(ips.toString())) {
            mPreferences.edit().putString(host, ips.toString()).apply()
          }

        }
      } else {
        // A successful body is consumed by string(), and an unsuccessful response is closed here.
        response.close()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      //成功时间、超时时间都会设置
      mUpdateTimes[host] = System.currentTimeMillis()
    }
    // The finally block stamped the update time even on failure or a non-2xx reply, which starts a
    // new TTL window for whatever the host already had cached.
    return addresses
  }

  /**
   * zip pairs addresses and TTLs by position and drops the extra items of the longer list. For
   * example, two stored addresses with one stored TTL give a single pair.
   */
  private fun loadDnsFromDisk(host: String) {
    val updateTime = mPreferences.getLong(SP_KEY_UPDATE_TIME, 0L)
    val ttl = mPreferences.getString(SP_KEY_TTL_TIME, "") ?: ""
    val ips = mPreferences.getString(host, "") ?: ""
    mUpdateTimes[host] = updateTime
    val inetAddress = ips.split(";")
        .filterNot(String::isBlank)
        .map(InetAddress::getByName)

    val ttlList = ttl.split(";")
        .filterNot(String::isBlank)
        .map(String::toInt)

    mIpCache[host] = inetAddress.zip(ttlList).toMutableList()
  }

  //是否过期
  private fun ttlEnd(host: String): Boolean {
    // A host counts as expired as soon as any one record's TTL has passed. If the update was 61 s
    // ago, TTLs of 300 and 60 mark the whole host expired. With no update time, the base is 0,
    // which also means expired.
    val records = mIpCache[host] ?: return true
    records.forEach {
      val end = (System.currentTimeMillis() - (mUpdateTimes[host] ?: 0L) > it.second * 1000)
      if (end) {
        return true
      }
    }
    return false
  }

  @Throws(UnknownHostException::class)
  fun getInetAddress(host: String?): List<InetAddress> {

    // Only strings matching Android's domain-name pattern use the cache and HTTPS path. Null and
    // other input go straight to the system resolver, which throws UnknownHostException when it
    // fails.
    if (host != null && Patterns.DOMAIN_NAME.matcher(host).matches()) {
      //先从内存中获取
      var addresses = getAddressFromCached(host)
      if (addresses.isEmpty()) {
        //内存中为空则请求解析
        addresses = getHttpDnsSync(host)
        if (addresses.isEmpty()) {
          // This system lookup is the last fallback and is not stored in the cache.
          addresses = InetAddress.getAllByName(host).toList()
        }
      }
      return addresses
    } else {
      return InetAddress.getAllByName(host).toList()
    }
  }

  /**
   * Must run before any lookup, since the lateinit fields are only assigned here.
   */
  fun init(context: Context) {
    val builder = Moshi.Builder()
    moshi = builder.build()

    mPreferences = context.getSharedPreferences(DNS_CACHE, Context.MODE_PRIVATE)

    //okHttpLogger
    val builderT = OkHttpClient.Builder()
    // The logging interceptor is set to level NONE, so it adds no output.
    HttpLoggingInterceptor().run {
      setLevel(HttpLoggingInterceptor.Level.NONE)
      builderT.addInterceptor(this)
    }

    with(builderT) {
      //超时时间
      val timeout = TimeUnit.SECONDS.toMillis(3)
      if (timeout > Int.MAX_VALUE) {
        throw IllegalArgumentException("timeout too large.")
      } else if (timeout == 0L) {
        throw IllegalArgumentException("timeout too small.")
      } else {
        connectTimeout(timeout, TimeUnit.MILLISECONDS)
      }
        client = builderT.build()
    }
  }

  companion object {
    private const val SP_KEY_UPDATE_TIME = "update_time"
    private const val SP_KEY_REQUEST_ERROR = "error_time"
    private const val SP_KEY_TTL_TIME = "ttl_time"
    private const val DNS_CACHE = "dns"
    private const val ERROR_DURING = 10 * 60 * 1000L
  }

  /**
   * Seeds memory from disk. Expiry is still checked on every getInetAddress, so a stale stored
   * entry is not returned.
   */
  fun preLoad(host: String) {
    loadDnsFromDisk(host)

    if (getAddressFromCached(host).isNotEmpty()) {
      ttlEnd(host)
    }
  }
}
