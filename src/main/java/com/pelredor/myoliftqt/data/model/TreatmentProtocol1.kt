/*
 * Defines two fixed treatment presets, each wrapping one TreatmentParameters1 with a type, display
 * name, total seconds, ordered waveform segments, intensity, applicator and four flags; for full
 * face the segments sum to 300 + 600 = 900 seconds.
 */
package com.pelredor.myoliftqt.data.model

enum class TreatmentProtocol1(val parameters: TreatmentParameters1) {

    FULL_FACE_15_PROTOCOL(TreatmentParameters1(
        TreatmentType.FULL_FACE_TREATMENT_15,
        FullFaceProtocolName,
        15 * 60,
        arrayListOf(
            Segment(WaveformMode.STRETCH, (5 * 60).toLong()),
            Segment(WaveformMode.LIFT, (10 * 60).toLong())
        ),
        Intensity(Level.LOW, 70, 140),
        Applicator.METAL_BALL,
        true,
        true,
        true,
        true
    )),

    /**
     * Splits 600 seconds evenly, 300 + 300, and its third flag is false, unlike the full-face
     * preset.
     */
    FOREHEAD_MASK_PROTOCOL(TreatmentParameters1(
        TreatmentType.FOREHEAD_MASK_TREATMENT,
        ForeheadProtocolName,
        10 * 60,
        arrayListOf(
            Segment(WaveformMode.STRETCH, (5 * 60).toLong()),
            Segment(WaveformMode.LIFT, (5 * 60).toLong())
        ),
        Intensity(Level.LOW, 58, 80),
        Applicator.FOREHEAD_MASK,
        true,
        true,
        false,
        true
    ))
}
