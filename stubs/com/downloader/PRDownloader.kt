// Stand-in for PRDownloader (not served here): downloads over HTTP on a background thread into dirPath/fileName and calls the listeners on the main thread.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each start runs on one of three daemon threads and posts its callbacks to the main thread; the
 * config is only stored, and there is no way to pause, resume or cancel a download.
 */
class PRDownloaderConfig private constructor(val isDatabaseEnabled: Boolean) {
    class Builder {
        private var database = false
        /** The stand-in keeps no database of unfinished downloads: each download starts anew. */
        fun setDatabaseEnabled(enabled: Boolean) = apply { database = enabled }
        fun build() = PRDownloaderConfig(database)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class Progress(val currentBytes: Long, val totalBytes: Long)

class Error(val isServerError: Boolean, val isConnectionError: Boolean, val responseCode: Int, val serverErrorMessage: String?)

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

fun interface OnStartOrResumeListener { fun onStartOrResume() }
fun interface OnPauseListener { fun onPause() }
fun interface OnCancelListener { fun onCancel() }
fun interface OnProgressListener { fun onProgress(progress: Progress) }

class DownloadRequestBuilder internal constructor(private val url: String, private val dirPath: String, private val fileName: String) {
    private var tag: Any? = null
    fun setTag(tag: Any) = apply { this.tag = tag }
    fun build() = DownloadRequest(url, dirPath, fileName, tag)
}

class DownloadRequest internal constructor(val url: String, val dirPath: String, val fileName: String, val tag: Any?) {
    private var onStart: OnStartOrResumeListener? = null
    private var onProgress: OnProgressListener? = null
    private val main = Handler(Looper.getMainLooper())

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener) = apply { onStart = listener }
    // Nothing pauses or cancels a download in the stand-in, so these listeners are never called.
    fun setOnPauseListener(listener: OnPauseListener) = this
    fun setOnCancelListener(listener: OnCancelListener) = this
    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgress = listener }

    /** Starts the download and answers its id. */
    fun start(listener: OnDownloadListener): Int {
        // The id comes from a counter, so starting the same url, folder and file twice gives two
        // ids, whereas the library derives the id from those three values.
        val id = PRDownloader.ids.incrementAndGet()
        PRDownloader.executor.execute {
            main.post { onStart?.onStartOrResume() }
            val error = download()
            main.post { if (error == null) listener.onDownloadComplete() else listener.onError(error) }
        }
        return id
    }

    private fun download(): Error? {
        val target = File(dirPath, fileName)
        val temp = File(dirPath, "$fileName.temp")
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = PRDownloader.TIMEOUT_MS
            connection.readTimeout = PRDownloader.TIMEOUT_MS
            val code = connection.responseCode
            if (code !in 200..299) return Error(true, false, code, connection.responseMessage)
            val total = connection.contentLengthLong
            File(dirPath).mkdirs()
            connection.inputStream.use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var reported = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (done - reported >= 65536) {
                            reported = done
                            val progress = Progress(done, total)
                            main.post { onProgress?.onProgress(progress) }
                        }
                    }
                }
            }
            target.delete()
            if (!temp.renameTo(target)) throw IOException("Can't move the download to $target")
            return null
        } catch (e: IOException) {
            temp.delete()
            return Error(false, true, 0, e.message)
        } finally {
            connection?.disconnect()
        }
    }
}

object PRDownloader {
    internal const val TIMEOUT_MS = 20_000
    internal val executor = Executors.newFixedThreadPool(3) { Thread(it, "PRDownloader").apply { isDaemon = true } }
    internal val ids = AtomicInteger()
    var config: PRDownloaderConfig = PRDownloaderConfig.newBuilder().build()
        private set

    @JvmStatic
    fun initialize(context: Context, config: PRDownloaderConfig) {
        // context is not used by the stub, while the library uses it to set up its components.
        this.config = config
    }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)
}
