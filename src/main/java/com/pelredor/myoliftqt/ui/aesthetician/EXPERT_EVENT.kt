/*
 * Names the actions the aesthetician adapter's onClick callback can carry.
 */
package com.pelredor.myoliftqt.ui.aesthetician

enum class EXPERT_EVENT {
    LIKE, DISLIKE, EXPAND, COLLAPSE, CALL, EMAIL, WEB, NOTHING
}
