/*
 * Three app-free-mode states, each carrying an integer status code.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

enum class AppFreeMode(val status: Int) {
        ENABLE(1),
        DISABLE(0),
        NONE(2)
}
