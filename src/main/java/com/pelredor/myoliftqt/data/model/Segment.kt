/*
 * One Gson-mapped, Serializable step pairing a WaveformMode with its Long time value.
 */
package com.pelredor.myoliftqt.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Segment(
    @SerializedName("mode") val mode: WaveformMode,
    @SerializedName("time") val time: Long
) : Serializable
