/*
 * Holds a firmware version constant and fixed min/max bounds for the offline, learn, custom and
 * audible indication settings, plus a cap on custom treatments.
 */
package com.pelredor.myoliftqt.Utils

/**
 * Max and Min times and intensity values
 *
 */

val latestFirmwareVersion : Firmware = Firmware.VERSION_4_1_1_1

const val MinOfflineTime_min = 5
const val MaxOfflineTime_min = 30

const val MinLearnTime_min = 10
const val MaxLearnTime_min = 20

const val MinCustomTime_min = 5
const val MaxCustomTime_min = 60
const val MinCustomIntensity_uA = 100
const val MaxCustomIntensity_uA = 400

const val MinAudibleIndicationTime_sec = 5
const val MaxAudibleIndicationTime_sec = 30

const val MaxNumberOfCustomTreatments = 5
