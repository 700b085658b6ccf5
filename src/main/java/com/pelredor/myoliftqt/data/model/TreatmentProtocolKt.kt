/*
 * Pairs a short name with a long title for each treatment kind as compile-time constants; most
 * pairs are text, but the offline pair holds string resource IDs instead.
 */
@file:JvmName("TreatmentProtocolKt")

package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.R

const val CustomProtocolName = "Your Own Lift Treatment"
const val CustomProtocolLongTitle = "Your Own Lift Treatment"

/**
 * Worded differently from the custom pair above, so the two kinds show distinct titles.
 */
const val CustomListProtocolName = "My Own Lift treatment"
const val CustomListProtocolLongTitle = "Your Own Lift Treatments"

const val ConductiveGlovesProtocolName = "Conductive Gloves Treatment"
const val ConductiveGlovesProtocolLongTitle = "Conductive Gloves Treatment 30mins"

/**
 * Same text as ForeheadProtocolName and ForeheadProtocolLongTitle in TreatmentProtocol1Kt, but
 * kept as separate constants.
 */
const val ForeheadMaskProtocolName = "Forehead Mask Treatment"
const val ForeheadMaskProtocolLongTitle = "Forehead Mask Treatment 10mins"

const val EyeMaskProtocolName = "Eye Mask Treatment"
const val EyeMaskProtocolLongTitle = "Eye Mask Treatment 10mins"

const val SheetMaskProtocolName = "Restorative Sheet Mask Treatment"
const val SheetMaskProtocolLongTitle = "Restorative Sheet Mask Treatment"

const val LipMaskProtocolName = "Lip Mask Treatment"
const val LipMaskProtocolLongTitle = "Lip Mask Treatment 10mins"

/**
 * These are Int resource IDs, not text, so callers must resolve them through Context.getString;
 * both point at the same resource, so the short and long forms match.
 */
const val OfflineProtocolName = R.string.app_free_mode_treatment
const val OfflineProtocolLongTitle = R.string.app_free_mode_treatment

const val QuickMaskProtocolName = "Quick Treatment"
const val QuickMaskProtocolLongTitle = "Quick Daily Treatment"

const val NeckLiftProtocolName = "Neck Lift Treatment"
const val NeckLiftProtocolLongTitle = "Quick Neck Lift Treatment"

const val JowlLiftProtocolName = "Jowl Lift Treatment"
const val JowlLiftProtocolLongTitle = "Quick Jowl Lift Treatment"

const val EyeLiftProtocolName = "Eye Lift Treatment"
const val EyeLiftProtocolLongTitle = "Quick Eye Lift Treatment"

/**
 * Same text as FullFaceProtocolName and FullFaceProtocolLongTitle.
 */
const val FullFaceProtocol15Name = "Full Face Treatment"
const val FullFaceProtocol15LongTitle = "15 Minute Full Face Treatment"
