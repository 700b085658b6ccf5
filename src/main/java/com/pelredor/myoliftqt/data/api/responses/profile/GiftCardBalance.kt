/*
 * Holds a gift card's id, balance, currency, last characters and expiry text.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

data class GiftCardBalance (
        val id: Long,
        val balance: Double,
        val currency: String,
        val last_characters: String,
        val expires_on: String
)
