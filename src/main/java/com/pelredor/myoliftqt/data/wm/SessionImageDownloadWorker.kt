/*
 * Downloads the images and tutorial files of sessions that the database lists as in progress, and
 * records where each file was saved. doWork loads those sessions and starts the first one.
 * PRDownloader fetches the session image, callNextGif then loads that session's tutorials, and
 * downloadFileByGlide fetches them one at a time. After each tutorial, manageAfterProcess or
 * manageFailedProcess starts either the next tutorial or the next session, mostly from coroutines
 * launched on the caller's continuation context after that caller has already been resumed. The
 * indexes position and tutorialPosition, both lists and both error flags are shared by every step
 * of this chain.
 */
package com.pelredor.myoliftqt.data.wm

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.db.SessionImage
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.response.TutorialData
import com.pelredor.myoliftqt.eventbus.UpdateAllSessions
import com.pelredor.myoliftqt.eventbus.UpdateSessionItem
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent
import com.pelredor.myoliftqt.ui.utils.AppUtility

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.EventBus

/**
 * Runs as a CoroutineWorker, so doWork is a suspending call. The context passed in is also used
 * for Glide, the content resolver, notifications, string resources and the repository lookup.
 */
class SessionImageDownloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Fetched once when the worker is built; enqueueDownload hands its requests to it.
     */
    private val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val TAG = SessionImageDownloadWorker::class.java.name

    /**
     * Null when the device gives no usable external media directory, in which case outputDirectory
     * falls back to newFilesDir.
     */
    private var mediaDir: File? = null
    private val newFilesDir: File
    /**
     * Index into sessionImageList of the session being handled. It is only ever incremented, and
     * once it reaches the list size no further session is started.
     */
    var position = 0
    /**
     * Per-session flag, set to 1 when the session's image or one of its tutorials fails, which
     * keeps that session from being marked Downloaded_ALL. It is set back to 0 whenever the chain
     * moves to the next session.
     */
    private var isDownloadError: Int = 0
    /**
     * Index into gifList of the tutorial being downloaded; it is reset to 0 each time gifList is
     * reloaded.
     */
    private var tutorialPosition = 0
    /**
     * Run-wide flag set to 1 by any failed image or tutorial. Unlike isDownloadError it is not
     * cleared between sessions; it is cleared only just before doWork is called again.
     */
    var isErrorOccurred = 0

    init {
        // An empty array or a null first entry leaves mediaDir null.
        val file: File? = context.getExternalMediaDirs()?.firstOrNull()
        if (file != null) {
            // For an app name of MyApp the folder is <first media dir>/MyApp/tutorial. The result
            // of mkdirs is not used, and outputDirectory tests exists() instead.
            mediaDir = File(file, context.getString(R.string.app_name) + "/tutorial")
            mediaDir!!.mkdirs()
        }
        newFilesDir = context.filesDir
    }

    private val outputDirectory: File
        get() {
            // This is evaluated on every read, so if the media folder disappears after
            // construction, later downloads go to the internal files directory.
            return if (mediaDir != null && mediaDir!!.exists()) mediaDir!! else newFilesDir
        }

    /**
     * Sessions whose download status is InProgress, as loaded by doWork. A null entry at the
     * current position stops the chain there.
     */
    var sessionImageList = arrayListOf<SessionImage?>()
    /**
     * Holds the current session's tutorials, or the full tutorial list when no session is in
     * progress. It is replaced by callNextGif and by downloadAllGif.
     */
    private var gifList = arrayListOf<TutorialData?>()
    val dbRepo: DBRepository = (context.applicationContext as AppApplication).repository;

    /**
     * Returns once the first session's first suspending step resumes, which for a session with an
     * image is right after PRDownloader completes that file. Later tutorials and sessions continue
     * in the launched coroutines.
     */
    override suspend fun doWork(): Result {
        // A null result keeps the previous list. The cast assumes the repository returns an
        // ArrayList.
        dbRepo.getAllSessionImages(DownloadEvent.InProgress)
            ?.let { sessionImageList = it as ArrayList<SessionImage?> }
        // With no session in progress, downloadAllGif runs and success is returned whatever
        // happened to the tutorials.
        if (sessionImageList.isEmpty()) {
            downloadAllGif();
            return Result.success(workDataOf("key_file_uri" to ""))
        }
        // Starts at index position; a null entry there returns failure without downloading
        // anything.
        val result = sessionImageList[position]?.let { downloadSessionImage(it) }
            ?: return Result.failure();
        // Both success results carry an empty key_file_uri, so only success versus failure tells
        // the caller anything.
        return if (result) Result.success(workDataOf("key_file_uri" to "")) else Result.failure();
    }

    suspend fun downloadFileByGlide(tutorial: TutorialData): Boolean {
        val downloadUrl: String = tutorial.tutorialFile
        val fileName = "GlideImg_" + tutorial.tutorialFileName;
        val sessionId = "GIF";
        if (fileName.isEmpty() || sessionId.isEmpty() || downloadUrl.isEmpty()) {
            ListenableWorker.Result.failure();
        }

        // The when picks a download path from the URL. The continuation is resumed only by the
        // helpers called from each branch, which also start the next download.
        return suspendCancellableCoroutine { continuation ->
            when {
                // Videos are stored through MediaStore
                tutorial.tutorialFile.contains(".mp4") -> {
                    // Any URL containing .mp4 anywhere in the string takes this path, and the
                    // video is saved under the tutorial's file name.
                    getSavedFileUri(
                        tutorial.tutorialFileName,
                        "MP4",
                        tutorial.tutorialFile,
                        context
                    ) { value ->
                        if (value != null) manageAfterProcess(continuation, value)
                        else manageFailedProcess(continuation)
                    }
                }

                else -> {
                    // Every other file goes through Glide's download, which yields a File from
                    // Glide's own disk cache rather than a copy in outputDirectory.
                    Glide
                        .with(context)
                        .download(tutorial.tutorialFile)
                        .timeout(60000)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide also pass the failure on to its own
                                // target, which nothing here observes.
                                manageFailedProcess(continuation)
                                return false
                            }

                            override fun onResourceReady(
                                executedFile: File,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                executedFile.let {
                                    var uri = Uri.fromFile(it)
                                    manageAfterProcess(continuation, uri)
                                }
                                // Returning true marks the resource as handled, so Glide does not
                                // hand the file on to its target.
                                return true;
                            }
                        })
                        .submit()
                }
            }
        }
    }

    /**
     * Sets both flags: isDownloadError stops the current session from being marked Downloaded_ALL,
     * and isErrorOccurred makes the final step rerun doWork. If tutorials remain, tutorialPosition
     * is advanced and the next tutorial is started. Otherwise the chain moves on to the next
     * session, and this one is not marked Downloaded_ALL. The launched coroutines use the
     * continuation's context and keep running after false is resumed.
     */
    private fun manageFailedProcess(continuation: CancellableContinuation<Boolean>) {
        isErrorOccurred = 1;
        isDownloadError = 1;
        // With a gifList of size 3, a failure at tutorialPosition 0 or 1 starts the next tutorial,
        // while a failure at 2 leaves this session.
        if (tutorialPosition < gifList.size - 1) {
            CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                ++tutorialPosition;
                downloadFileByGlide(gifList[tutorialPosition]!!);
            }
        } else {
            CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                // When the session list is empty, as in a downloadAllGif run, position 0 equals
                // size 0 and only the resume runs.
                if (position < sessionImageList.size) {
                    isDownloadError = 0;
                    ++position;
                    if (position < sessionImageList.size) sessionImageList[position]?.let { downloadSessionImage(it) }
                } else {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            }
        }
        // Whichever of this resume and the launched resume(true) runs first takes effect. The
        // isActive checks keep the other one from resuming a second time, which would throw.
        if (continuation.isActive) continuation.resume(false)
    }

    /**
     * Receives the Uri of a saved tutorial and records it on the entry at tutorialPosition. It
     * then starts the next tutorial or, after the session's last one, finishes the session and
     * starts the next.
     */
    private fun manageAfterProcess(continuation: CancellableContinuation<Boolean>, uri: Uri) {
        // With a gifList of size 3, tutorialPosition 0 and 1 take this branch and 2 takes the next
        // one.
        if (tutorialPosition < gifList.size - 1) {
            CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                // tutorialPosition is read before the increment below, so the path lands on the
                // tutorial that was just downloaded.
                gifList[tutorialPosition]!!.tutorialFilePath = uri.toString();
                dbRepo.updateTutorialFilePath(uri.toString(), gifList[tutorialPosition]!!.tutorialId);
                ++tutorialPosition;
                downloadFileByGlide(gifList[tutorialPosition]!!);
            }
            // The current downloadFileByGlide call resumes at once, while the next tutorial
            // downloads in the launched coroutine.
            if (continuation.isActive) continuation.resume(true)
        } else if (gifList.size > 0 && tutorialPosition < gifList.size) {
            // This handles the last tutorial of the list. After storing its path, the session is
            // either marked complete or, if something in it failed, only has its error flag
            // cleared.
            CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                gifList[tutorialPosition]!!.tutorialFilePath = uri.toString();
                dbRepo.updateTutorialFilePath(uri.toString(), gifList[tutorialPosition]!!.tutorialId);
                if (position < sessionImageList.size) {
                    val sessionImage = sessionImageList[position]
                    if (sessionImage != null) {
                        // A failed image or tutorial in this session skips both the Downloaded_ALL
                        // update and the UpdateSessionItem event, so no status is written for it
                        // here.
                        if (isDownloadError != 0) {
                            isDownloadError = 0;
                        } else {
                            dbRepo.updateDownloadStatus(
                                DownloadEvent.Downloaded_ALL,
                                sessionImage.sessionId
                            );
                            EventBus.getDefault().post(UpdateSessionItem(sessionImage.sessionId))
                        }
                    }
                    // Moves on whether or not the session completed; after the last session
                    // nothing further is started from here.
                    ++position;
                    if (position < sessionImageList.size) {
                        sessionImageList[position]?.let {
                            downloadSessionImage(it)
                        }
                    }
                } else {
                    // Reached when position is at or past the end of sessionImageList, as in a
                    // downloadAllGif run where the list is empty. A run with any failure calls
                    // doWork again, which reloads the InProgress sessions, while a run without
                    // failures resumes the caller with true.
                    if (isErrorOccurred == 1) {
                        CoroutineScope(continuation.context).launch {
                            isErrorOccurred = 0;
                            doWork();
                        }
                    } else {
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * A session with an empty imageUrl goes straight to its tutorial files. Otherwise PRDownloader
     * saves the image into outputDirectory, the path is stored, and the tutorials follow. On error
     * the image is skipped and the session's tutorials follow.
     */
    suspend fun downloadSessionImage(tutorial: SessionImage): Boolean {
        val downloadUrl: String = tutorial.imageUrl
        // For sessionId 42 the name handed to PRDownloader is downloadImg_42_, and the same name
        // is later joined to dirPath to build the stored path.
        val fileName = "downloadImg_" + tutorial.sessionId + "_"
        val sessionId = tutorial.sessionId

        // Both branches look up the session through sessionImageList[position] rather than the
        // argument. Every caller passes that same entry.
        if (downloadUrl.isEmpty()) {
            // No session file found , get tutorial file
            return suspendCancellableCoroutine { continuation ->
                if (position < sessionImageList.size) {
                    // callNextGif runs in this launched coroutine, so the caller, resumed below,
                    // does not wait for the tutorials.
                    CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                        if (position < sessionImageList.size) {
                            sessionImageList[position]?.sessionId?.let { callNextGif(it) };
                        }
                    }
                    if (continuation.isActive) continuation.resume(true)
                } else {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            }
        } else {
            return suspendCancellableCoroutine { continuation ->
                val downloadId =
                    downloadPNG(downloadUrl, fileName, sessionId)
                // The start, pause, cancel and progress listeners are empty; only completion and
                // error move the chain on.
                downloadId.setOnStartOrResumeListener {
                }.setOnPauseListener {
                }.setOnCancelListener {
                }.setOnProgressListener {
                }.start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // On completion the path is built from PRDownloader's dirPath and
                        // fileName, for example <outputDirectory>/downloadImg_42_. It is stored on
                        // the session, and then the session's tutorials start.
                        if (position < sessionImageList.size) {
                            CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                                val sessionFilePath =
                                    downloadId.dirPath + File.separator + downloadId.fileName
                                val sessionImage = sessionImageList[position]
                                // A null entry ends the chain here, without storing a path or
                                // starting any tutorials.
                                if (sessionImage == null)
                                    return@launch
                                dbRepo.updateSessionImagePath(
                                    sessionFilePath,
                                    sessionImage.sessionId
                                );
                                callNextGif(sessionImage.sessionId);
                            }
                            if (continuation.isActive) continuation.resume(true)
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        }
                    }

                    override fun onError(error: com.downloader.Error?) {
                        // Setting isDownloadError keeps this session from Downloaded_ALL, and
                        // setting isErrorOccurred makes manageAfterProcess call doWork again at
                        // the end of a run that reaches its final branch.
                        isErrorOccurred = 1;
                        isDownloadError = 1;
                        if (position < sessionImageList.size) {
                            CoroutineScope(continuation.context).launch(Dispatchers.IO) {
                                sessionImageList[position]?.sessionId?.let { callNextGif(it) }
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(true)
                            }
                        }
                        // Cancels this app's notification with id 1, if one is showing.
                        NotificationManagerCompat.from(context).cancel(1)
                        // If the else branch has already resumed with true, isActive is false and
                        // this line is skipped. Otherwise the caller gets false while the
                        // session's tutorials continue in the launched coroutine, and for the
                        // first session doWork then returns failure.
                        if (continuation.isActive) continuation.resume(false)
                    }
                })
            }
        }
    }

    /**
     * tutorialPosition is reset to 0 for each session. If the session has no tutorial files, it is
     * marked Downloaded_ALL at once, unless its image failed, and the chain moves to the next
     * session.
     */
    suspend fun callNextGif(sessionId: Long) {
        // The guard checks the shared position rather than sessionId, so once the chain is past
        // the last session this call does nothing.
        if (position < sessionImageList.size) {
            tutorialPosition = 0;
            // The cast assumes an ArrayList. The order the repository returns becomes the download
            // order.
            gifList =
                dbRepo.getTutorialGifs(sessionId) as ArrayList<TutorialData?>
            // Only the first tutorial is started here; each later one is started by
            // manageAfterProcess or manageFailedProcess.
            if (gifList.size != 0) {
                if (tutorialPosition < gifList.size) {
                    downloadFileByGlide(gifList[tutorialPosition]!!);
                }
            } else {
                val sessionImage = sessionImageList[position];
                if (sessionImage != null && isDownloadError == 0) {
                    dbRepo.updateDownloadStatus(
                        DownloadEvent.Downloaded_ALL,
                        sessionImage.sessionId
                    );
                    EventBus.getDefault().post(UpdateSessionItem(sessionImage.sessionId))
                }
                // Clearing the flag after the check means a failure counts only against the
                // session where it happened.
                isDownloadError = 0;
                ++position;
                // The next session is downloaded from inside this call, so the call returns only
                // after that download has resumed.
                if (position < sessionImageList.size) {
                    sessionImageList[position]?.let {
                        downloadSessionImage(it)
                    }
                }
            }
        }
    }

    /**
     * Runs when no session is in progress. getTutorialGifs with no argument supplies the list,
     * which the same tutorial chain downloads; because sessionImageList is empty, no session
     * status is touched along the way.
     */
    private suspend fun downloadAllGif() {
        tutorialPosition = 0;
        gifList =
            dbRepo.getTutorialGifs() as ArrayList<TutorialData?>
        if (gifList.size != 0) {
            if (tutorialPosition < gifList.size) {
                downloadFileByGlide(gifList[tutorialPosition]!!);
            }
        } else {
            // With no tutorials at all, updateDownloadAllStatus is called and
            // UpdateAllSessions(true) is posted immediately.
            dbRepo.updateDownloadAllStatus();
            EventBus.getDefault().post(UpdateAllSessions(true));
        }
    }

    /**
     * downloadSessionImage passes its file name as sessionId and its session id as exerciseId. For
     * session 42 this saves downloadImg_42_ in outputDirectory with the tag 42, and build only
     * prepares the request that the caller then starts.
     */
    private fun downloadPNG(
        imageUrl: String,
        sessionId: String,
        exerciseId: Long) =
        PRDownloader.download(imageUrl, outputDirectory.absolutePath, sessionId)
            .setTag(exerciseId.toString()).build();

    /**
     * Below Q, the video is copied straight into the public Downloads folder and a file Uri is
     * returned. The network copy blocks the calling thread. From Q on, a MediaStore Downloads row
     * is inserted under Download/pelreDorVideo and the stream is written into it. An insert failure
     * or any exception passes null to the callback.
     */
    private fun getSavedFileUri(
        fileName: String,
        fileType: String,
        fileLink: String,
        context: Context,
        it: (Uri?) -> Unit
    ) {

        // The use blocks are inline, so a return inside them leaves getSavedFileUri itself. The
        // success path and the IOException path both return, so the MediaStore code below runs
        // only from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val direct = File(
                Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + "/" + fileName
            )
            try {
                // The callback is invoked inside the use blocks, before either stream is closed.
                URL(fileLink).openStream().use { input ->
                    FileOutputStream(direct).use { output ->
                        input.copyTo(output)
                        it.invoke(Uri.fromFile(direct));
                        return;
                    }
                }
            } catch (e: IOException) {
                it.invoke(null)
                return
            }
        }

        // Every inserted row is typed as video/mp4.
        val mediaType: String = MIME_TYPE;
        val mainExtension: String = "pelreDorVideo/"
        // These values describe the new Downloads row; RELATIVE_PATH places it at
        // Download/pelreDorVideo/<fileName> on shared storage.
        val values = ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                fileName
            )
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                mediaType
            )
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "Download/pelreDorVideo"
            )
        }

        // This mirrors RELATIVE_PATH plus fileName. If the file already exists, nothing is
        // downloaded.
        val direct = File(
            Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/" + "$mainExtension$fileName"
        )

        // Look up an existing video with the same display name first
        try {
            val resolver: ContentResolver = context.contentResolver;
            // Matches videos by display name using LIKE, which ignores ASCII case and treats any _
            // or % in fileName as wildcards.
            val exitedData =
                findByFileName(fileName);
            AppUtility.debugLog(
                TAG,
                " exitedData uri " + Gson().toJson(exitedData)
            )
            // When a match exists, its DATA path is scanned and all remaining work happens in the
            // scan callback. The result can therefore reach the caller's callback after
            // getSavedFileUri has returned.
            if (exitedData.isNotEmpty()) {
                val path = exitedData[0].data.toString()
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(path),
                    null
                ) { path, uri ->
                    AppUtility.debugLog(
                        TAG,
                        " scaned uri " + uri
                    )
                    // A new Downloads row is inserted even though a match exists. If a file
                    // already sits at direct, that row is deleted again and the matched video's
                    // Uri is returned instead.
                    var scannedUri = resolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        values
                    )
                    if (scannedUri == null) {
                        it.invoke(null)
                        return@scanFile;
                    }
                    if (scannedUri.path == null) {
                        return@scanFile;
                    }
                    try {
                        // Existence is checked at the path built from RELATIVE_PATH, not at the
                        // matched row's DATA path.
                        if (direct.exists()) {
                            resolver.delete(scannedUri, null, null)
                            it.invoke(exitedData[0].uri);
                            return@scanFile;
                        }
                        URL(fileLink).openStream().use { input ->
                            resolver.openOutputStream(scannedUri).use { output ->
                                output?.let { out ->
                                    input.copyTo(out)
                                }
                            }
                        }
                        it.invoke(scannedUri)
                    } catch (e: IOException) {
                        it.invoke(null)
                    }
                }
            } else {
                // With no match, a row is inserted and, unless a file already sits at direct, the
                // URL is streamed into it. A null insert result is reported to the callback as
                // null.
                var scannedUri = resolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    values
                )
                if (scannedUri == null) {
                    it.invoke(null)
                    return;
                }
                if (scannedUri.path == null) {
                    return
                }

                // Skip the download when the file is already there
                try {
                    // When a file already exists at direct, the Uri of the newly inserted row is
                    // returned without writing anything to it.
                    if (direct.exists()) {
                        it.invoke(scannedUri);
                        return;
                    }
                    URL(fileLink).openStream().use { input ->
                        resolver.openOutputStream(scannedUri).use { output ->
                            output?.let { out ->
                                input.copyTo(out)
                            }
                        }
                    }
                    it.invoke(scannedUri)
                } catch (e: FileNotFoundException) {
                    it.invoke(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            it.invoke(null)
        }
    }

    /**
     * Always writes to the app-specific Downloads folder under the fixed name myoliftvideo.mp4, so
     * each call replaces the previous file. It returns the DownloadManager id together with the
     * destination Uri.
     */
    private fun enqueueDownload(downloadUrl: String): Pair<Long, Uri> {

        val destination: String =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/"
        val fileName1 = FILE_NAME;
        val destinationUri = Uri.parse(FILE_BASE_PATH + destination + fileName1)

        // Any existing file at the destination is deleted before the request is queued.
        val file = File(destination + fileName1)
        if (file.exists())
            file.delete()

        val downloadUri = Uri.parse(downloadUrl)
        val request: DownloadManager.Request = DownloadManager.Request(downloadUri).apply {
            setMimeType(MIME_TYPE)
            setTitle(context.getString(R.string.app_name))
            setDescription(context.getString(R.string.downloading))
            setDestinationUri(destinationUri)
        }
        // enqueue only queues the download, and the returned id is how DownloadManager refers to
        // it afterwards.
        return Pair<Long, Uri>(downloadManager.enqueue(request), destinationUri)
    }

    /**
     * Returns the videos on external storage whose display name matches fileName, sorted by name.
     * The list is empty when nothing matches or the query returns null.
     */
    fun findByFileName(fileName: String): List<FileInfo> {
        val videoList = mutableListOf<FileInfo>()

        // From Q on, the external volume is queried by name; older versions use the fixed external
        // content Uri.
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Video.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
            } else {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.MediaColumns.DATA
        )

        // Display videos in alphabetical order based on their display name.
        val sortOrder = "${MediaStore.Video.Media.DISPLAY_NAME} ASC"
        context.contentResolver.query(
            collection,
            projection,
            "${MediaStore.Video.Media.DISPLAY_NAME} LIKE ?",
            arrayOf(fileName),
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            while (cursor.moveToNext()) {
                // Video fileInfo can be retrieved by:
                // 1. Getting the row's ID
                // 2. Building the contentUri
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val duration = cursor.getInt(durationColumn)
                val size = cursor.getInt(sizeColumn)
                // DATA may be null, so it is read only when present and kept as null otherwise.
                val primaryData = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)
                // Each Uri is built on the Video external content Uri with the row id, not on the
                // collection queried above.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                videoList += FileInfo(uri, name, duration, size, primaryData)
            }
        }
        return videoList
    }

    /**
     * Describes one matched video row; data holds the DATA column path, which getSavedFileUri
     * scans.
     */
    data class FileInfo(
        val uri: Uri,
        val name: String,
        val duration: Int,
        val size: Int,
        val data: String? = null
    )

    /**
     * MIME_TYPE is used for the MediaStore rows and the DownloadManager request, while FILE_NAME
     * and FILE_BASE_PATH build enqueueDownload's destination.
     */
    companion object {
        private const val MIME_TYPE = "video/mp4"
        private const val FILE_NAME = "myoliftvideo.mp4"
        private const val FILE_BASE_PATH = "file://"
    }

}
