/*
 * Holds an id with contact and link fields; phone alone has a default, so it may be omitted when
 * constructing.
 */
package com.pelredor.myoliftqt.data.api.responses

data class Settings(
    val id: Int,
    val email: String,
    val phone: String = "",
    val website: String,
    val myOShop: String,
    val facebook: String,
    val twitter: String,
    val instagram: String
)
