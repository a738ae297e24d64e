package com.evbetor.app.common.config

/** How the reader turns pages. The order is the order of the choices in the settings. */
enum class FlipAnimation(private val desc: String) {
    OVERLAY("Overlay"),
    TRANSLATION("Slide"),
    TRANSLATION_VERTICAL("Scroll");

    /** The name the settings show. */
    fun getDesc(): String = desc
}
