/*
 * Defines download states, each given a numeric id when it is constructed.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

enum class DownloadEvent1(id: Int) {
    Downloaded_MY_PLAN(1), Downloaded_ALL(2), Downloaded_Custom(3), InProgress(4),Download(0),Cancel(5)
}
