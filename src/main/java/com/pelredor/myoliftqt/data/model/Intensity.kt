/*
 * Gson-mapped low and high intensity values for one Level; SerializedName keys fix the JSON names.
 */
package com.pelredor.myoliftqt.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Intensity(
    @SerializedName("level") val level: Level,
    @SerializedName("lowIntensity") val lowIntensity: Int,
    @SerializedName("highIntensity") val highIntensity: Int
) : Serializable
