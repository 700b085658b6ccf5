/*
 * Five redeem outcomes, each tied to a fixed integer value.
 */
package com.pelredor.myoliftqt.eventbus

enum class RedeemEvent(val value: Int) {
    VERIFY_EMAIL(10029),
    SENT_EMAIL(10028),
    ZERO_ERROR(10120),
    UPDATE_REWARD_POINTS(10010),
    USER_NOT_SUBSCRIBE(10030)
}
