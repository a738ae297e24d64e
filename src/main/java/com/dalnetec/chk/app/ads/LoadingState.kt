/*
 * Lists the loading states an ad item moves through; every new item starts in LOADING.
 */
package com.dalnetec.chk.app.ads

enum class LoadingState {
    LOADING, LOADED, FAILED
}
