package com.evbetor.app.common.config

/** The state of a paged list screen. */
enum class PageState {
    LOADING, COMPLETE, EMPTY, ERROR
}
