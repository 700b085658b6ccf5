/*
 * Decodes a status word from the device. The low byte is a state code matched exactly. Bits 8-10
 * and 14-15 are feature switches, bits 12-13 the buzzer level, bits 16-19 detection flags and bit
 * 20 the running mode. For example, 0x101202 reads as running, buzzer enabled, LOW buzzer level
 * and activeMode 1.
 */
package com.pelredor.myoliftqt.service

import com.pelredor.myoliftqt.data.model.BuzzerLevel

class DeviceStatus(val status: Long) {
    /**
     * State checks compare the whole low byte, so at most one is true, and codes such as 0 or 4
     * match none.
     */
    val isIdleState
        get() = (status and 0xFF) == 1L

    val isRunningState
        get() = (status and 0xFF) == 2L

    val isPauseState
        get() = (status and 0xFF) == 3L

    val isBatteryChargingState
        get() = (status and 0xFF) == 8L

    val isTest01State
        get() = (status and 0xFF) == 0xA1L

    val isNLD_Enabled
        get() = (status and 0x100) > 0L

    val isBUZZER_Enabled
        get() = (status and 0x200) > 0L

    val isVMOTOR_Enabled
        get() = (status and 0x400) > 0L

    val isNLD_Detected
        get() = (status and 0x10000) > 0L

    val isLeadWires_Attached
        get() = (status and 0x20000) > 0L

    val isHighIntesity
        get() = (status and 0x40000) > 0L

    val isLowBattery
        get() = (status and 0x80000) > 0L

    val buzzerLevel: BuzzerLevel
        get() {
            // Bits 12-13 hold the level: 0 MUTE, 1 LOW, 2 MID, 3 HIGH. The flags above them
            // (bit 16 and up) don't change it.
            if ((status and 0x2000) == 0L && (status and 0x3000) == 0L) {
                return BuzzerLevel.MUTE
            } else if ((status and 0x2000) == 0L && (status and 0x3000) == 0x1000L) {
                return BuzzerLevel.LOW
            } else if ((status and 0x2000) == 0x2000L && (status and 0x3000) == 0x2000L) {
                return BuzzerLevel.MID
            }
            return BuzzerLevel.HIGH
        }

    val audibleIndicationEnabled
        get() = (status and 0x8000) > 0L

    val isAppFreeModeEnabled
        get() = (status and 0x4000) > 0L

    // bit 20 holds the mode, only meaningful while running or paused
    val activeMode: Int? = if (isRunningState || isPauseState) {
            1 and (status shr 20).toInt()
        } else {
            null
        }

}
