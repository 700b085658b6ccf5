/*
 * Lists the fixed treatments as enum constants, each holding one TreatmentParameters built when
 * the enum loads. Each constant is a single shared instance with mutable parameters, so a change
 * made through one reference is seen by every user.
 */
package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.R

enum class TreatmentProtocol(val parameters: TreatmentParameters) {


    /**
     * The unnamed trailing values fill, in declaration order, freeApp, paidApp, hasLearnSteps,
     * hasLearnVideo, hasRunningVideo, numberOfVideoSteps (9), waveformSelectable and
     * intensitySelectable.
     */
    FULL_FACE_15_PROTOCOL(
        TreatmentParameters(
            type = TreatmentType.FULL_FACE_TREATMENT_15,
            name = "Full Face Treatment",
            longTitle = "15 Minute Full Face Treatment",
            duration = 900,
            segmentList = arrayListOf(
                Segment(WaveformMode.STRETCH, 300L),
                Segment(WaveformMode.LIFT, 600L)
            ),
            intensity = Intensity(Level.LOW, 70, 140),
            imageIntroResId = R.drawable.face_treatment_intro,
            imageFullResId = R.drawable.face_treatment_full,
            longDescriptionResId = R.string.full_face_15_description_text,
            applicator = Applicator.METAL_BALL,
            true,
            true,
            false,
            true,
            true,
            9,
            true,
            true
        )
    ),

    /**
     * In the positional tail, learn steps are on, both videos are off with 0 video steps, and
     * waveform choice is off while intensity stays selectable. The segments 300 + 300 match
     * duration 600.
     */
    FOREHEAD_MASK_PROTOCOL(
        TreatmentParameters(
            type = TreatmentType.FOREHEAD_MASK_TREATMENT,
            name = "Forehead Mask Treatment",
            longTitle = "Forehead Mask Treatment 10mins",
            duration = 600,
            segmentList = arrayListOf(
                Segment(WaveformMode.STRETCH, 300L),
                Segment(WaveformMode.LIFT, 300L)
            ),
            intensity = Intensity(Level.LOW, 58, 80),
            imageIntroResId = R.drawable.forehead_treatment_intro,
            imageFullResId = R.drawable.forehead_treatment_full,
            longDescriptionResId = R.string.forehead_mask_description_text,
            applicator = Applicator.FOREHEAD_MASK,
            true, true, true, false, false, 0, false, true
        )
    ),

}
