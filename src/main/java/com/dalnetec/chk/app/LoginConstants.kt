package com.dalnetec.chk.app

/** Payment platforms of this build; the first one is the default. */
object LoginConstants {
    @JvmField
    val PLATFORMS: List<String> = listOf("googleplay")
}
