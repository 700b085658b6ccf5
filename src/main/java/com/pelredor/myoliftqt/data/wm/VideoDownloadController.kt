/*
 * Downloads one video from a URL through the system DownloadManager into a fixed file in the app's
 * external downloads folder, watches the download until it ends and, on success, posts a
 * DOWNLOADED FileDownloadEvent on the default EventBus. Each download reuses the name
 * myoliftvideo.mp4, so a new download replaces the previous video.
 */
package com.pelredor.myoliftqt.data.wm

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.eventbus.DownloadEvent
import com.pelredor.myoliftqt.eventbus.FileDownloadEvent

import org.greenrobot.eventbus.EventBus

class VideoDownloadController(private val context: Context, private val url:String
) {

    private val TAG = VideoDownloadController::class.java.name
    companion object {
        private const val MIME_TYPE = "video/mp4"
        private const val FILE_NAME = "myoliftvideo.mp4"
        private const val FILE_BASE_PATH = "file://"
    }

    /**
     * Blocks the calling thread until the download succeeds or ends, so call it off the main thread.
     */
    fun enqueueDownload() {
        var destination =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
        destination += FILE_NAME

        // DownloadManager takes a file URI as its destination, so the scheme is prefixed to the
        // absolute path.
        val uri = Uri.parse("$FILE_BASE_PATH$destination")

        val file = java.io.File(destination)
        // Deleting any earlier copy means the file at this path after success is this download,
        // not a leftover.
        if (file.exists()) file.delete()

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val downloadUri = Uri.parse(url)
        // Title and description are the texts the system shows for this download.
        val request = DownloadManager.Request(downloadUri).apply {
            setMimeType(MIME_TYPE)
            setTitle(context.getString(R.string.app_name))
            setDescription(context.getString(R.string.downloading))
            setDestinationUri(uri)
        }

        // enqueue this request
        val downloadID = downloadManager.enqueue(request)

        // Poll the download manager on the calling thread until the download succeeds or ends
        val query = DownloadManager.Query()
        // The loop ends when the status reads STATUS_SUCCESSFUL or STATUS_FAILED, or the row is gone.
        var downloading = true
        while (downloading) {
            query.setFilterById(downloadID)
            val cursor = downloadManager.query(query)
            // No row for the ID ends polling without posting any event.
            if (!cursor.moveToFirst()) {
                cursor.close()
                break
            }

            val bytesDownloaded =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytesTotal =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                == DownloadManager.STATUS_SUCCESSFUL
            ) {
                // Only success posts an event; STATUS_FAILED ends the loop silently.
                sendDownloadedUrl(destination, uri)
                downloading = false
            } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                == DownloadManager.STATUS_FAILED
            ) {
                downloading = false
            }

            // For example, 5,000,000 of 20,000,000 bytes gives 25; the 100L factor makes the
            // product a Long, and a total of 0 or less gives 0.
            val progress = if (bytesTotal > 0) 100L * bytesDownloaded / bytesTotal else 0L
            cursor.close()
        }
    }

    private fun sendDownloadedUrl(destination: String, uri: Uri) {
        EventBus.getDefault().post(
            FileDownloadEvent(
                DownloadEvent.DOWNLOADED, uri,
                destination
            )
        )
    }
}
