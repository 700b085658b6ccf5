/*
 * Lists the REST endpoints the app names, each carrying its path text in apiSuffix.
 */
package com.pelredor.myoliftqt.data.api.rest

enum class Router(val apiSuffix: String) {
    LOGIN("user-authenticate"),
    REGISTER("signup"),
    RESET_PASSWORD("user-account/reset-password/init"),
    GET_FIRMWARE_VERSIONS("mobile/firmware-list"),
    DOWNLOAD_FIRMWARE("");
}
