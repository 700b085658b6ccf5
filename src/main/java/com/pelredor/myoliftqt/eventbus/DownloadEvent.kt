/*
 * Three download stages, each carrying a fixed integer value from one to three.
 */
package com.pelredor.myoliftqt.eventbus

enum class DownloadEvent(val value: Int) {
    STARTED(1),
    IN_PROGRESS(2),
    DOWNLOADED(3)
}
