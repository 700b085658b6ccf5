/*
 * Lists the treatment applicators, pairing each with a display string resource and the kind of
 * hardware connection it uses, and maps a string resource back to an applicator.
 */
package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.R

enum class Applicator(val title: Int, val hardwareApplicator: HardwareApplicator) {
    EYE_MASK(R.string.eye_mask_applicator, HardwareApplicator.LEAD_WIRE),
    LIP_MASK(R.string.lip_mask_applicator, HardwareApplicator.LEAD_WIRE),
    SHEET_MASK(R.string.sheet_mask_applicator, HardwareApplicator.LEAD_WIRE),
    FOREHEAD_MASK(R.string.forehead_mask_applicator, HardwareApplicator.LEAD_WIRE),
    FACE_MASK(R.string.face_mask_applicator, HardwareApplicator.LEAD_WIRE),
    CONDUCTIVE_GLOVES(R.string.conductive_gloves_applicator, HardwareApplicator.LEAD_WIRE),
    METAL_BALL(R.string.metal_balls_applicator, HardwareApplicator.METAL_BALLS),
    PROBE(R.string.metal_balls_applicator, HardwareApplicator.METAL_BALLS),
    MASK(R.string.eye_mask_applicator, HardwareApplicator.LEAD_WIRE),
    GLOVE(R.string.conductive_gloves_applicator, HardwareApplicator.LEAD_WIRE),
    JOWL_MASK(R.string.jowl_mask_applicator, HardwareApplicator.LEAD_WIRE),
    NECK_MASK(R.string.neck_mask_applicator, HardwareApplicator.LEAD_WIRE),
    DECOLLETE_MASK(R.string.decollete_mask_applicator, HardwareApplicator.LEAD_WIRE),
    HAND_MASK(R.string.hand_mask_applicator, HardwareApplicator.LEAD_WIRE),
    ;

    companion object {
        /**
         * Scans values() in declaration order and returns the first applicator whose title equals
         * the given resource id, or null if none matches. Several entries share a title, so a
         * lookup with the eye mask string yields EYE_MASK and never MASK; likewise
         * CONDUCTIVE_GLOVES wins over GLOVE and METAL_BALL over PROBE.
         */
        fun getApplicatorForTitle(applicatorTitleResId: Int): Applicator? {
            for (applicator in values()) {
                if (applicator.title == applicatorTitleResId) {
                    return applicator
                }
            }
            return null
        }
    }
}
