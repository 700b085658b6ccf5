/*
 * Pairs a RedeemEvent outcome with a free-text message string.
 */
package com.pelredor.myoliftqt.eventbus

class VerifyEmailEvent(val event: RedeemEvent, val msg: String)
