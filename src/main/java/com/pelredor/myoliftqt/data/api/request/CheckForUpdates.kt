/*
 * Carries the device type and an optional app version, which stays null until set.
 */
package com.pelredor.myoliftqt.data.api.request

class CheckForUpdates {
    var deviceType: String = ""
    var appVersion: Float? = null
}
