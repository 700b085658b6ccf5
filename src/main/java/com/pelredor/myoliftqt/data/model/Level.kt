/*
 * Intensity levels LOW (0) and HIGH (1), each with a display string.
 */
package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.R

enum class Level(val value: Int, val levelName: Int) {
    LOW(0, R.string.low),
    HIGH(1, R.string.high)
}
