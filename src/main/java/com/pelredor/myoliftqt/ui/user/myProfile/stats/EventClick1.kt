/*
 * Lists click actions as plain enum constants that carry no data.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

enum class EventClick1() {
    DOWNLOAD, APP_FREE_MODE,PLAY,DOWNLOAD_PLAY,DOWNLOAD_APP_FREE_MODE,AUTO
}
