/*
 * Describes one treatment as a value that Gson maps to JSON and Java serialization can write
 * whole. Each SerializedName key equals its property name, so renaming a Kotlin property leaves
 * the JSON key unchanged. Every property is var, so a held instance can be changed in place.
 */
package com.pelredor.myoliftqt.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No argument has a default, so every field must be given, and only applicator may be null. In
 * both protocols in TreatmentProtocol, duration equals the sum of segment lengths, e.g. 300 + 600
 * = 900.
 */
data class TreatmentParameters(
    @SerializedName("type")
    var type: TreatmentType,
    @SerializedName("name")
    var name: String,
    @SerializedName("longTitle")
    var longTitle: String,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("segmentList")
    var segmentList: ArrayList<Segment>,
    @SerializedName("intensity")
    var intensity: Intensity,
    @SerializedName("imageIntroResId")
    var imageIntroResId: Int,
    @SerializedName("imageFullResId")
    var imageFullResId: Int,
    @SerializedName("longDescriptionResId")
    var longDescriptionResId: Int,
    @SerializedName("applicator")
    var applicator: Applicator?,
    @SerializedName("freeApp")
    var freeApp: Boolean,
    @SerializedName("paidApp")
    var paidApp: Boolean,
    @SerializedName("hasLearnSteps")
    var hasLearnSteps: Boolean,
    @SerializedName("hasLearnVideo")
    var hasLearnVideo: Boolean,
    @SerializedName("hasRunningVideo")
    var hasRunningVideo: Boolean,
    @SerializedName("numberOfVideoSteps")
    var numberOfVideoSteps: Int,
    @SerializedName("waveformSelectable")
    var waveformSelectable: Boolean,
    @SerializedName("intensitySelectable")
    var intensitySelectable: Boolean

) : Serializable
