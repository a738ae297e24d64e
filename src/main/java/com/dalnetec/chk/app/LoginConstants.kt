package com.dalnetec.chk.app

object LoginConstants {
    /** The store platforms this build pays and signs in through; the first is the default. */
    @JvmField
    val PLATFORMS = arrayOf("googleplay")
}
