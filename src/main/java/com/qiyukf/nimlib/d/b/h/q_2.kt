/*
 * Reads a binary rule file, turns it into named float arrays, and uses them to build a rule
 * configuration that is then applied to every rule item held in the list a. The file starts with a
 * little-endian length, followed by a JSON object that maps each name to its shape, followed by
 * the float data. Keys are renamed through RuleConfig.keyAliases before a RuleConfig is built from
 * them. Each item then either downloads its own rule file or has its cached file handed straight
 * to an AdsCallback that holds the config. A failure at any stage produces null and quietly ends
 * the whole pass.
 */
package com.qiyukf.nimlib.d.b.h

import com.dalnetec.chk.app.ads.AdsCallback
import com.qiyukf.nimlib.r.d_2.a_2
import crashshield.CrashShield
import filetask.AsyncFileTask
import filetask.FileTaskCallback
import mlmodel.RuleConfig
import mlmodel.RuleFileCache
import mlmodel.RuleItem
import mlmodel.ShapedFloatArray
import org.json.JSONObject
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The item list is used twice: it is walked after a config is built, and it is passed unchanged to
 * transform.
 */
class q_2(@JvmField val a: ArrayList<RuleItem>) : a_2<Any?, Any?>, FileTaskCallback {
    override fun onFileReady(file: File) {
        // File layout: little-endian header length, JSON header of shapes, then little-endian float data
        val map: HashMap<String, ShapedFloatArray>? = run parse@{
            // When CrashShield has disabled RuleFileCache, parsing is skipped, so no config is
            // built and no item is processed.
            if (CrashShield.isDisabled(RuleFileCache::class.java)) {
                return@parse null
            }
            try {
                try {
                    val stream = FileInputStream(file)
                    val bytes = stream.use {
                        val dataStream = DataInputStream(stream)
                        // The buffer is sized from available(), so readFully reads exactly as many
                        // bytes as the stream reports remaining.
                        val data = ByteArray(stream.available())
                        dataStream.readFully(data)
                        dataStream.close()
                        data
                    }
                    val available = bytes.size
                    // Fewer than 4 bytes cannot hold the length prefix.
                    if (available < 4) {
                        return@parse null
                    }
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    // If jsonLength is 20, the float data starts at byte 24, so the file needs at
                    // least 24 bytes.
                    var offset = jsonLength + 4
                    if (available < offset) {
                        return@parse null
                    }
                    val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                    val names = json.names()
                    val keys = Array(names.length()) { names.getString(it) }
                    // Data blocks are consumed in sorted key order, not JSON order, so the file
                    // must lay out its floats in that same order.
                    keys.sort()
                    val result = HashMap<String, ShapedFloatArray>()
                    for (key in keys) {
                        val shapeArray = json.getJSONArray(key)
                        val rank = shapeArray.length()
                        val shape = IntArray(rank)
                        // The element count is the product of the dimensions. Shape [2,3] gives 6
                        // floats and 24 bytes, and an empty shape gives 1.
                        var count = 1
                        for (i in 0 until rank) {
                            shape[i] = shapeArray.getInt(i)
                            count *= shape[i]
                        }
                        val byteCount = count * 4
                        val end = offset + byteCount
                        // A single truncated block discards the whole map rather than keeping the
                        // keys read so far.
                        if (end > available) {
                            return@parse null
                        }
                        val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = ShapedFloatArray(shape)
                        // asFloatBuffer starts at this block's offset and takes the little-endian
                        // order that was just set.
                        buffer.asFloatBuffer().get(tensor.data, 0, count)
                        result[key] = tensor
                        offset = end
                    }
                    result
                } catch (e: Exception) {
                    null
                }
            } catch (e: Throwable) {
                CrashShield.report(RuleFileCache::class.java, e)
                null
            }
        }

        // Replace keys that have an alias; an alias mapped to null drops the whole result
        val renamed: HashMap<String, ShapedFloatArray>? = run rename@{
            if (map == null) {
                return@rename null
            }
            val result = HashMap<String, ShapedFloatArray>()
            // If reading aliases fails, the failure is reported and the keys are used unchanged.
            val aliases: Map<String, String>? = if (!CrashShield.isDisabled(RuleConfig::class.java)) {
                try {
                    RuleConfig.keyAliases
                } catch (e: Throwable) {
                    CrashShield.report(RuleConfig::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((name, value) in map) {
                var key = name
                if (aliases != null && aliases.containsKey(name)) {
                    // With aliases {"w":"weights"}, key "w" is stored as "weights". A name that is
                    // present but mapped to null abandons every key.
                    key = aliases[name] ?: return@rename null
                }
                result[key] = value
            }
            result
        }

        val config = if (renamed != null) {
            try {
                // A constructor exception leaves config null, so none of the items is handed
                // anything.
                RuleConfig(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (config != null) {
            val iterator = a.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                // For an item named "ctr" with version 3, this gives "ctr_3_rule" inside
                // mlDirectory.
                val filename = "${it.name}_${it.version}_rule"
                val outCallback = AdsCallback(it, 8, config)
                val file2 = File(RuleFileCache.mlDirectory(), filename)
                val ruleUrl = it.ruleUrl
                // A download starts only when a URL exists and the file is missing. Without a URL,
                // the callback gets the path whether or not the file exists.
                if (ruleUrl != null && !file2.exists()) {
                    AsyncFileTask(ruleUrl, file2, outCallback).execute()
                } else {
                    outCallback.onFileReady(file2)
                }
            }
        }
    }

    /**
     * The argument is cast to c_2, so any other type throws ClassCastException.
     */
    override fun transform(o: Any?): Any? {
        return k_2.b(a, o as com.qiyukf.nimlib.push.packet.b.c_2)
    }
}
