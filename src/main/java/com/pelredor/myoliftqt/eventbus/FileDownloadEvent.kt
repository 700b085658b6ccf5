/*
 * Bundles a download stage with the file's Uri and its destination path.
 */
package com.pelredor.myoliftqt.eventbus

import android.net.Uri

class FileDownloadEvent(val event: DownloadEvent, val fileUri: Uri, val destinationPath: String)
