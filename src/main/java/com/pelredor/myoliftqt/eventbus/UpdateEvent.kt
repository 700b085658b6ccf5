/*
 * Eight plain enum constants with no values, so reordering them changes their ordinals.
 */
package com.pelredor.myoliftqt.eventbus

enum class UpdateEvent {
    MY_PLAN,
    MY_PROGRESS,
    REPLACE_MY_PLAN,
    ASK_PERMISSION,
    DISPLAY_RATING,
    IN_APP_DISPLAY_RATING,
    UPDATE_SUBS,
    UPDATE_IMAGE
}
