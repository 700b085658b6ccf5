/*
 * One timeline photo entry with an id, an image reference and an upload date string.
 */
package com.pelredor.myoliftqt.data.api.responses.profile.stats

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON key imageUrl onto imageURL; Expose only matters if Gson is set to
 * exclude unannotated fields.
 */
data class StatsPhotoTimeline(
    val id: Long,
    @Expose
    @SerializedName("imageUrl")
    val imageURL: String,
    val uploadDate: String
)
