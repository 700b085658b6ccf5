/*
 * Carries one user name string, empty until the caller sets it.
 */
package com.pelredor.myoliftqt.data.api.request

class NameRequest {
    var userName: String = ""
}
