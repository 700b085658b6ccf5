/*
 * Mutable error body whose fields all default to zero, false or empty strings.
 */
package com.pelredor.myoliftqt.data.api.responses

class ErrorResponse {
    var error = 0

    /**
     * Readable only through isMergedUser(); nothing in this class changes it from false.
     */
    private var isMergedUser = false
    fun isMergedUser() = isMergedUser
    var status = 0
    var type: String = ""
    var title: String = ""
    var message: String = ""
    var path: String = ""
    var timestamp: String = ""
    var error_message: String = ""
}
