/*
 * One remote file's id, name, type and url; downloadedUri (null until set) and isDownloading are
 * mutable.
 */
package com.pelredor.myoliftqt.data.wm

data class File(
    val id: String,
    val name: String,
    val type: String,
    val url: String,
    var downloadedUri: String? = null,
    var isDownloading: Boolean = false
)
