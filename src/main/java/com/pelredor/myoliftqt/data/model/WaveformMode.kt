/*
 * Ties each waveform mode to an integer value and a label string resource, with linear lookups
 * from a raw value.
 */
package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.R

enum class WaveformMode(val value: Int, val modeName: Int) {

    STRETCH(0, R.string.waveform_mode_stretch),
    LIFT(1, R.string.waveform_mode_lift);

    companion object {

        /**
         * Returns null when no mode matches, e.g. for 2.
         */
        fun getWaveformModeForValue(value: Int): com.pelredor.myoliftqt.data.model.WaveformMode? {
            for (mode in com.pelredor.myoliftqt.data.model.WaveformMode.values())
                if (mode.value == value) return mode
            return null
        }

        /**
         * Unknown values fall back to the stretch label rather than null, so 2 displays as
         * stretch.
         */
        fun getStringResource(value: Int): Int {
            for (mode in com.pelredor.myoliftqt.data.model.WaveformMode.values())
                if (mode.value == value) return mode.modeName
            return R.string.waveform_mode_stretch
        }
    }
}
