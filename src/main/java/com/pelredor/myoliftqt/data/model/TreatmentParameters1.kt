/*
 * A smaller treatment description whose Gson keys equal the property names. It drops the titles,
 * resource ids and learn and video fields, and only name can be reassigned.
 */
package com.pelredor.myoliftqt.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * After name, the argument order differs from TreatmentParameters, so copy values between the two
 * with named arguments.
 */
data class TreatmentParameters1(
    @SerializedName("type")
    val type: TreatmentType,
    @SerializedName("name")
    var name: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("segmentList")
    val segmentList: ArrayList<Segment>,
    @SerializedName("intensity")
    val intensity: Intensity,
    @SerializedName("applicator")
    val applicator: Applicator?,
    @SerializedName("freeApp")
    val freeApp: Boolean,
    @SerializedName("paidApp")
    val paidApp: Boolean,
    @SerializedName("waveformSelectable")
    val waveformSelectable: Boolean,
    @SerializedName("intensitySelectable")
    val intensitySelectable: Boolean

) : Serializable
