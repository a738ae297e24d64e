package com.evbetor.app.common.config

/** How the reader turns pages. The order is the order of the choices in the settings. */
enum class FlipAnimation {
    OVERLAY,
    TRANSLATION,
    TRANSLATION_VERTICAL
}
