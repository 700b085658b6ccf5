/*
 * Two constants choosing between the MY_PLAN and ALL_SESSION session screens.
 */
package com.pelredor.myoliftqt.ui.session.ui

enum class SessionScreen {
    MY_PLAN,
    ALL_SESSION
}
