/*
 * Manages firmware files: it builds a download directory under internal storage, writes byte
 * arrays into it, unpacks zip archives into a target directory, and deletes files or whole
 * directory trees. unzipFile streams every entry through one shared buffer and rejects any entry
 * whose canonical path falls outside the target. delete asks the content resolver to remove a
 * media Uri; when the platform requires user consent, it passes a system request to the caller's
 * launcher. Most failures come back as a false result or a printed stack trace.
 */
package com.pelredor.myoliftqt.Utils

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * File manager helper class that helps handle files
 */
class FileManager(val context: Context) {
    companion object {
        /**
         * Get firmware download location
         * @param context context of caller
         * @return path string of directory containing the downloaded firmware
         */

        fun getFirmwareDownloadLocation(context: Context): String =
            context.filesDir.path + "/tmp/"

        /**
         * Unzip helper function
         * @param zipFile file to unzip
         * @param targetDirectory directory to unzip file to
         * @return true if the unzipping was successful, otherwise false
         */

        @Throws(IOException::class)
        fun unzipFile(zipFile: File, targetDirectory: File): Boolean {
            // The stream is opened before the try, so a missing or unreadable zip throws to the
            // caller instead of returning false.
            val zis = ZipInputStream(
                BufferedInputStream(
                    FileInputStream(zipFile)
                )
            )
            // Becomes true only after every entry is written; any exception in the loop is caught
            // and leaves it false, and files extracted before the failure stay on disk.
            var result: Boolean = false
            try {
                var count: Int
                val buffer = ByteArray(8192)
                var ze: ZipEntry? = zis.nextEntry
                while (ze != null) {
                    Log.d(
                        "FileManager",
                        "unzipping file: ${ze.name}${if (ze.isDirectory) " (directory)" else ""}"
                    )
                    val file = File(targetDirectory, ze.name)
                    // reject entries that would end up outside the target directory
                    val targetPath = targetDirectory.canonicalPath
                    val entryPath = file.canonicalPath
                    // Canonical paths resolve ".." segments, so an entry such as "../x" lands
                    // outside the target; the appended separator stops a sibling such as "tmp2"
                    // from passing as inside "tmp".
                    if (entryPath != targetPath && !entryPath.startsWith(targetPath + File.separator)) throw IOException("Zip entry outside of target directory: " + ze.name)
                    // Directory entries create themselves, and file entries create their parent,
                    // because a zip may list a file without an earlier entry for its directory.
                    val dir = if (ze.isDirectory) file else file.parentFile
                    if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)

                    if (ze.isDirectory) {
                        ze = zis.nextEntry
                        continue
                    }
                    val fout = FileOutputStream(file)
                    try {
                        // read returns only the current entry's bytes and -1 at that entry's end,
                        // so each output file gets exactly its own entry.
                        while (zis.read(buffer).also { count = it } != -1)
                            fout.write(buffer, 0, count)
                    } finally {
                        fout.close()
                    }
                    ze = zis.nextEntry
                }
                Log.d("FileManager", "unzipping finished")
                result = true
            }
            catch(e: Exception) { e.printStackTrace() }
            finally {
                // Runs on success and on failure; an exception thrown by close itself would reach
                // the caller.
                zis.close()
            }
            return result
        }
    }

    /**
     * Helper function to save file to internal storage
     * @param file file bytearray
     * @param fileName name of file to save including the file extension
     * @param savePath path to save file
     */

    fun saveFileToInternalStorage(file: ByteArray, fileName: String, savePath: String = getFirmwareDownloadLocation(context)): Boolean {
        // Declared outside the try so the finally block can close the stream even when the write
        // fails.
        var fos: FileOutputStream? = null
        return try {
            val filePath = File(savePath)
            // A failed mkdirs is not checked here; it surfaces as the stream constructor's
            // IOException, which is caught below and returns false.
            createDirectory(filePath)
            // An existing file with the same name is overwritten.
            fos = FileOutputStream(File(filePath, fileName))

            fos.write(file)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } finally {
            try {
                fos?.close()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
        }
    }

    /**
     * create directory if none exists
     */

    private fun createDirectory(filePath: File) {
        // mkdirs also creates any missing parent directories.
        if (!filePath.exists()) filePath.mkdirs()
    }

    fun delete(launcher: ActivityResultLauncher<IntentSenderRequest>, uri: Uri) {
        val resolver = context.contentResolver
        var pendingIntent: PendingIntent? = null

        // tries to delete the media
        try {
            // If this call succeeds nothing more happens; the launcher is used only when the
            // deletion is refused.
            resolver.delete(uri, null, null)
        } catch (e: SecurityException) {
            // handles security exceptions
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and above, any SecurityException becomes a system delete-confirmation
                // request for this single Uri.
                val list = ArrayList<Uri>()
                list.add(uri)
                pendingIntent = MediaStore.createDeleteRequest(resolver, list)
            } else if (Build.VERSION.SDK_INT >= 29 && e is RecoverableSecurityException) {
                // On API 29, only the recoverable exception carries a user action; every other
                // case leaves pendingIntent null, and the exception is dropped.
                pendingIntent = e.userAction.actionIntent
            }
            if (pendingIntent != null) {
                val sender = pendingIntent.intentSender
                val request = IntentSenderRequest.Builder(sender).build()
                // The system prompt is shown through the caller's launcher, and the user's choice
                // arrives in that launcher's callback, not here.
                launcher.launch(request)
            }
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails; it returns false for null or
     * for a path that is neither a directory nor a file.
     */
    fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory()) {
            // list() returns null on an I/O error, which returns false before anything is deleted.
            val children: Array<String>? = dir.list()
            children?.forEach {child ->
                val success: Boolean = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            } ?: return false

            // A directory can be removed only once it is empty, so this runs after all children
            // are gone.
            dir.delete()

        }
        else if (dir!= null && dir.isFile()) {
            dir.delete()
        }
        else {
            false
        }
    }
}
