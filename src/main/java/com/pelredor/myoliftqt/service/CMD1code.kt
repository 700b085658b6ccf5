/*
 * Maps each device command to its Long code, where each SET code is odd and its GET code is the
 * next number; UNKNOWN holds zero.
 */
package com.pelredor.myoliftqt.service

enum class CMD1code(val value: Long)
{
    SET_NUMBER_OF_SEGMENTS(0x01),
    GET_NUMBER_OF_SEGMENTS(0x02),
    SET_SEGMENT_PARAMETERS(0x03),
    GET_SEGMENT_PARAMETERS(0x04),

    SET_INTENSITY_VALUE(0x05),
    GET_INTENSITY_VALUE(0x06),

    SET_SEED_NUMBER(0x07),
    GET_SEED_NUMBER(0x08),

    SET_AUDIBLE_INDICATION_IN_SECONDS(0x09),
    GET_AUDIBLE_INDICATION_IN_SECONDS(0x0A),

    /**
     * Date and time codes sit in their own range, apart from the settings codes above.
     */
    SET_DATE(0x50),
    GET_DATE(0x51),
    SET_TIME(0x52),
    GET_TIME(0x53),

    UNKNOWN(0x00)
}
