/*
 * Groups the option enums for setting up a custom session: applicators, intensity, waveform and
 * session type. Applicator carries literal text and Applicator1 carries string resource ids for
 * the same three options.
 */
package com.pelredor.myoliftqt.ui.session.ui.adapter

import com.pelredor.myoliftqt.R

object CustomSession {

    /**
     * isChecked is a var on enum constants, which are single shared instances, so a change is seen
     * everywhere in the process until it is reset.
     */
    enum class Applicator(val value: String, var isChecked: Boolean) {

        PROBE("Probe", false),
        GLOVE("Glove", false),
        MASK("Mask", false)
    }

    enum class Applicator1(val value: Int, var isChecked: Boolean) {

        PROBE(R.string.probe, false),
        GLOVE(R.string.glove, false),
        MASK(R.string.mask, false)
    }

    enum class Intensity(val value: String){
        LOW("Low"),
        HIGH("High"),
    }

    enum class Waveform(val value:String, var isChecked: Boolean){

        NONE("None", false),
        STRETCH("Stretch", false),
        LIFT("Lift", false)
    }

    enum class SessionType{
        PREDEFINE,
        CUSTOM,
        APP_FREE_MODE
    }
}
