/*
 * Read-only fields fixed at zero or empty strings, with no constructor to set them.
 */
package com.pelredor.myoliftqt.data.api.request

class DummyRequest{
    val id: Long = 0
    val userType: String = ""
    val email: String = ""
    val search: String = ""
    val startDate: String = ""
    val endDate: String = ""
}
