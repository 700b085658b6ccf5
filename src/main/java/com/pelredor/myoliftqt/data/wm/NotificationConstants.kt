/*
 * Fixed notification id plus the id, name and description of one notification channel.
 */
package com.pelredor.myoliftqt.data.wm

object NotificationConstants {
    const val NOTIFICATION_ID = 1
    const val CHANNEL_ID = "download_file_worker_demo_channel_123456"
    const val CHANNEL_NAME = "download_file_worker_demo_channel"
    const val CHANNEL_DESCRIPTION = "download_file_worker_demo_description"
}
