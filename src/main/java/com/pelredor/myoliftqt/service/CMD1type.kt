/*
 * Models each command request as a sealed subclass holding its parameters plus a code that
 * defaults to the matching CMD1code value, so a when over CMD1type can be exhaustive. Setters
 * carry the values to write, and getters carry only the code, except GetSegmentParameters, which
 * also names a segment index.
 */
package com.pelredor.myoliftqt.service

sealed class CMD1type {
    /**
     * Callers can override the code at construction, and nothing checks that it still matches the
     * subclass.
     */
    class SetSegmentNumber(val segmentNumber: Int,
                           val code: Long = CMD1code.SET_NUMBER_OF_SEGMENTS.value): CMD1type()

    class GetSegmentNumber(val code: Long = CMD1code.GET_NUMBER_OF_SEGMENTS.value): CMD1type()

    /**
     * Index and mode are Int values, while segmentTime is a Long.
     */
    class SetSegmentParameters(val segmentIndex: Int,
                               val segmentMode: Int,
                               val segmentTime: Long,
                                val code: Long = CMD1code.SET_SEGMENT_PARAMETERS.value): CMD1type()

    class GetSegmentParameters(val segmentIndex: Int, val code: Long = CMD1code.GET_SEGMENT_PARAMETERS.value): CMD1type()

    /**
     * One request carries the intensity level together with its low and high bounds.
     */
    class SetIntensityValue(val intensityLevel: Int,
                            val lowIntensity: Int,
                            val highIntensity: Int,
                            val code: Long = CMD1code.SET_INTENSITY_VALUE.value): CMD1type()

    class GetIntensityValue(val code: Long = CMD1code.GET_INTENSITY_VALUE.value): CMD1type()

    /**
     * The seed is held as a Long rather than an Int.
     */
    class SetSeedNumber(val seedNumber: Long, val code: Long = CMD1code.SET_SEED_NUMBER.value): CMD1type()

    class GetSeedNumber(val code: Long = CMD1code.GET_SEED_NUMBER.value): CMD1type()

    class SetAudibleIndicationValue(val seconds: Int,
                                    val code: Long = CMD1code.SET_AUDIBLE_INDICATION_IN_SECONDS.value): CMD1type()

    class GetAudibleIndicationValue(val code: Long = CMD1code.GET_AUDIBLE_INDICATION_IN_SECONDS.value): CMD1type()

}
