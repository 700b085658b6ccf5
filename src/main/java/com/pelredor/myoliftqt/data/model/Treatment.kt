/*
 * Mutable treatment state: parameters default to FULL_FACE_15_PROTOCOL, seed and times start null,
 * saved false.
 */
package com.pelredor.myoliftqt.data.model

import java.io.Serializable

class Treatment(
    var params: TreatmentParameters = TreatmentProtocol.FULL_FACE_15_PROTOCOL.parameters,
    var seedNumber: Long? = null,
    var startTime: Long? = null,
    var stopTime: Long? = null,
    var saved: Boolean = false
) : Serializable
