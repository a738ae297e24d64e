package com.elritix.common.transform

/** Tells observers of [RxBus] that the data under a key has changed. */
object DataChangedNotifier {
    @JvmStatic
    fun notifyChanged(key: String) = RxBus.emit(key)
}
