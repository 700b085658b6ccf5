/*
 * Selects which row binding and holder the aesthetician adapter creates.
 */
package com.pelredor.myoliftqt.ui.aesthetician

enum class EXPERT_TYPE {
    FEATURED,
    NORMAL
}
