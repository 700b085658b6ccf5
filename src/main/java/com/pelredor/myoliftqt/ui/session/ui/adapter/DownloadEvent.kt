/*
 * Download states; ordinals follow declaration order, not the numbers, so Download(0) has ordinal
 * 4.
 */
package com.pelredor.myoliftqt.ui.session.ui.adapter

enum class DownloadEvent(value: Int) {
    Downloaded_MY_PLAN(1),
    Downloaded_ALL(2),
    Downloaded_Custom(3),
    InProgress(4),
    Download(0),
    Cancel(5),
    FAILED(6);

}
