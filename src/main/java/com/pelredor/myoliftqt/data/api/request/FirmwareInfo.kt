/*
 * Groups device and firmware details as strings, battery level included, each defaulting to empty.
 */
package com.pelredor.myoliftqt.data.api.request

class FirmwareInfo {

    var mobileModelName: String = ""
    var hardwareTag: String = ""
    var brandName: String = ""
    var manufacturerName: String = ""
    var modelName: String = ""
    var osVersion: String = ""
    var batteryLevel: String = ""
    var version: String = ""
}
