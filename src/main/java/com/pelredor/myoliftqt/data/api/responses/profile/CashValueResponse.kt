/*
 * Holds a status code plus reward points, cash value, message and optional gift-card balance.
 */
package com.pelredor.myoliftqt.data.api.responses.profile

class CashValueResponse(
    val data: Data,
    val status: Long) {

        data class Data(
        val rewardPoint: Int,
        val cashValue: Double,
        val message: String,
        val giftCardBalance: GiftCardBalance?
    )
}
