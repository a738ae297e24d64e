/*
 * Converts a JSON array of offline entries into OfflineModel objects and provides the lazily
 * opened "sp_h5_offline" SharedPreferences.
 */
package com.elritix.compontent.jsbridge.offline.util

import ai.MessageMapper
import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import qd.OfflineModel

object JsonUtils {

    fun parseModelList(json: JSONArray, hasFilePath: Boolean): ArrayList<OfflineModel> {
        val modelList = ArrayList<OfflineModel>()
        try {
            val len = json.length()
            var modelObject: JSONObject
            var updateTime: Int
            var modelName: String
            var offlinePath: String
            var size: Long
            var filePath: String?
            for (i in 0..(len - 1)) {
                modelObject = json.getJSONObject(i)
                updateTime = modelObject.getInt("update_time")
                modelName = modelObject.getString("name")
                offlinePath = modelObject.getString("url")
                size = modelObject.getLong("size")
                // With hasFilePath true, every element must carry "filePath"; otherwise filePath
                // stays null.
                filePath = if (hasFilePath) modelObject.getString("filePath") else null
                modelList.add(OfflineModel(updateTime, modelName, offlinePath, size, filePath))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return modelList
    }

    /**
     * MessageMapper.CONTEXT is read on first access, not when JsonUtils loads.
     */
    val sharedPreferences: SharedPreferences  by lazy {
        MessageMapper.CONTEXT.getSharedPreferences("sp_h5_offline", Context.MODE_PRIVATE)
    }

}
