/*
 * Names five subscription states as enum constants, with no fields or behavior.
 */
package com.pelredor.myoliftqt.data.api.responses

enum class SubscriptionType {
    TRIAL,
    COMPENSATION_DAYS,
    NON_SUBSCRIBE,
    SUBSCRIBED,
    ALWAYS_FREE;

}
