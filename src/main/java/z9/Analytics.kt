/*
 * Wraps the default MMKV store in typed get and put calls, and shares the first instance built
 * through getInstance. getInstance builds one when none exists yet. The store is fetched again on
 * every access, so MMKV must be initialised before any call. The companion also holds audio model
 * mappers that never touch the store.
 */
package z9

import android.content.Context
import app.audio.AudioUnlockResult
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.SimpleChapterModel
import com.tencent.mmkv.MMKV
import me.ChapterAudioInfo
import me.ChapterUnlock
import pe.AudioChapter

/**
 * The app's key-value cache over the default MMKV store. CacheClient extends it; code that has no
 * client at hand reaches the same store through getInstance().
 */
open class Analytics(context: Context?) {

    /**
     * Not cached, so each call reaches whatever defaultMMKV returns at that moment.
     */
    protected val kv: MMKV
        get() = MMKV.defaultMMKV()

    init {
        // Only the first instance built, a subclass included, becomes the shared one; later
        // instances don't replace it.
        if (instance == null) instance = this
    }

    fun getString(key: String): String? = kv.decodeString(key)

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun getLong(key: String): Long = kv.decodeLong(key)

    /** The value comes before the key. */
    fun putLong(value: Long, key: String) {
        kv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /** The default comes before the key. */
    fun getInt(defaultValue: Int, key: String): Int = kv.decodeInt(key, defaultValue)

    fun contains(key: String): Boolean = kv.containsKey(key)

    fun remove(key: String) {
        kv.removeValueForKey(key)
    }

    companion object {
        private var instance: Analytics? = null

        /**
         * Before any instance exists, this builds one with no context, and its init registers it.
         */
        @JvmStatic
        fun getInstance(): Analytics = instance ?: Analytics(null)

        // Audio-book mappers.
        @JvmStatic
        fun toAudioChapter(model: SimpleChapterModel, bookId: Int) = AudioChapter(model.id, model.title, model.vip)

        @JvmStatic
        fun toChapterAudioInfo(model: ChapterAudioInfoModel) = ChapterAudioInfo()

        @JvmStatic
        fun toAudioUnlockResult(unlock: ChapterUnlock, audioInfo: ChapterAudioInfo?) = AudioUnlockResult(unlock, audioInfo)

        /**
         * Only the model's unlocked flag is carried over.
         */
        @JvmStatic
        fun toChapterUnlock(model: AudioChapterDetailInfoModel) = ChapterUnlock(model.unlocked)
    }
}
