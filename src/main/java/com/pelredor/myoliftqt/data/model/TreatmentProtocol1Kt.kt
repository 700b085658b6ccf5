/*
 * Short and long titles for the two presets; TreatmentProtocol1 entries take the short names as
 * their display name.
 */
@file:JvmName("TreatmentProtocol1Kt")

package com.pelredor.myoliftqt.data.model

const val FullFaceProtocolName = "Full Face Treatment"
const val FullFaceProtocolLongTitle = "15 Minute Full Face Treatment"

const val ForeheadProtocolName = "Forehead Mask Treatment"
const val ForeheadProtocolLongTitle = "Forehead Mask Treatment 10mins"
