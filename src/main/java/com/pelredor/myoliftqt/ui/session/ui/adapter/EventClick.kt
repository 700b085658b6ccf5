package com.pelredor.myoliftqt.ui.session.ui.adapter

/**
 * Six click event constants, with ordinals in declaration order and DOWNLOAD first.
 */
enum class EventClick {
    DOWNLOAD,
    APP_FREE_MODE,
    PLAY,
    DOWNLOAD_PLAY,
    DOWNLOAD_APP_FREE_MODE,
    AUTO
}
