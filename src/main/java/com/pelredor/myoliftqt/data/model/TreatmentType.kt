/*
 * Gives each treatment kind a fixed integer id, 1 to 13 in declaration order, so each id equals
 * the entry's ordinal plus one.
 */
package com.pelredor.myoliftqt.data.model

enum class TreatmentType(val id: Int) {
    CUSTOM_LIST_TREATMENT(1),
    CONDUCTIVE_GLOVES_TREATMENT(2),
    FOREHEAD_MASK_TREATMENT(3),
    EYE_MASK_TREATMENT(4),
    LIP_MASK_TREATMENT(5),
    QUICK_PREP_TREATMENT(6),
    NECK_LIFT_TREATMENT(7),
    JOWL_LIFT_TREATMENT(8),
    EYE_LIFT_TREATMENT(9),
    FULL_FACE_TREATMENT_15(10),
    CUSTOM_TREATMENT(11),
    OFFLINE_TREATMENT(12),
    SHEET_MASK_TREATMENT(13)
}
