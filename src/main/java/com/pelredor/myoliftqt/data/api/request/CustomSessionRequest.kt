/*
 * Describes one custom session's settings; every field starts at zero or empty and is set
 * afterwards.
 */
package com.pelredor.myoliftqt.data.api.request

class CustomSessionRequest {
    var id: Long = 0
    var applicator: String = ""
    var duration: Long = 0
    var lowIntensityRange: Long = 0
    var highIntensityRange: Long = 0
    var sessionName: String = ""
    var waveForm: String = ""
    var stretchDuration: Long = 0
}
