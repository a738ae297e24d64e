package storage

import com.tencent.mmkv.MMKV

/** The app's default MMKV store; arguments come value first, then key. */
class KeyValueStore private constructor(private val store: MMKV) {

    fun putInt(value: Int, key: String) {
        store.encode(key, value)
    }

    companion object {
        private val instance by lazy { KeyValueStore(MMKV.defaultMMKV()) }

        @JvmStatic
        fun getDefault(): KeyValueStore = instance
    }
}
