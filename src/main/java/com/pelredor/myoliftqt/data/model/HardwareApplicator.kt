/*
 * The two hardware connection types that Applicator entries map onto.
 */
package com.pelredor.myoliftqt.data.model

enum class HardwareApplicator { 
    METAL_BALLS, LEAD_WIRE
}
