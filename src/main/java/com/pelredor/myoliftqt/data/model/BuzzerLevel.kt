/*
 * Four buzzer volume steps, numbered 0 (mute) to 3, each with a display string resource.
 */
package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.R

enum class BuzzerLevel(val value: Int, val levelName: Int) {
    MUTE(0, R.string.buzzer_level_mute),
    LOW(1, R.string.buzzer_level_low),
    MID(2, R.string.buzzer_level_medium),
    HIGH(3, R.string.buzzer_level_high),
}
