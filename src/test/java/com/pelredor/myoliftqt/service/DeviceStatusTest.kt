/*
 * Checks how DeviceStatus splits one status word into fields. The low byte selects a single device
 * state, and higher bits are independent flags. Bit 20 gives the active mode only in some states,
 * and bits 12-13 give the buzzer level. Each assertion builds a word from these bits and reads
 * back one field.
 */
package com.pelredor.myoliftqt.service

import com.pelredor.myoliftqt.data.model.BuzzerLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceStatusTest {

    @Test
    fun lowByteIsOneStateAndFlagsDoNotChangeIt() {
        // State 0x2 with NLD (0x100) and low battery (0x80000) set: the flags must not turn the
        // state into any other one.
        val running = DeviceStatus(0x2L or 0x100L or 0x80000L)
        assertTrue(running.isRunningState)
        assertFalse(running.isIdleState || running.isPauseState || running.isBatteryChargingState)
        assertTrue(running.isNLD_Enabled)
        assertTrue(running.isLowBattery)
        assertFalse(running.isBUZZER_Enabled || running.isLeadWires_Attached)
        // The whole low byte is compared as one value, so 0xA1 is a state of its own and not a set
        // of bits.
        assertTrue(DeviceStatus(0xA1L).isTest01State)
        assertTrue(DeviceStatus(0x8L).isBatteryChargingState)
    }

    @Test
    fun activeModeIsBit20OnlyWhileRunningOrPaused() {
        // 0x3 is read as running or paused, so bit 20 yields mode 1. A running state without the
        // bit gives 0, and state 0x1 gives null even with the bit set.
        assertEquals(1, DeviceStatus(0x3L or (1L shl 20)).activeMode)
        assertEquals(0, DeviceStatus(0x2L).activeMode)
        assertNull(DeviceStatus(0x1L or (1L shl 20)).activeMode)
    }

    @Test
    fun buzzerLevelIsBits12And13WhateverTheDetectionFlags() {
        // 0x10000 is a detection flag that sits next to the buzzer bits; OR-ing it in must leave
        // bits 12-13 (0 = MUTE up to 3 = HIGH) unchanged.
        val detected = 0x10000L
        assertEquals(BuzzerLevel.MUTE, DeviceStatus(0x1L).buzzerLevel)
        assertEquals(BuzzerLevel.LOW, DeviceStatus(0x1000L).buzzerLevel)
        assertEquals(BuzzerLevel.MID, DeviceStatus(0x2000L).buzzerLevel)
        assertEquals(BuzzerLevel.HIGH, DeviceStatus(0x3000L).buzzerLevel)
        assertEquals(BuzzerLevel.MUTE, DeviceStatus(detected).buzzerLevel)
        assertEquals(BuzzerLevel.LOW, DeviceStatus(detected or 0x1000L).buzzerLevel)
        assertEquals(BuzzerLevel.MID, DeviceStatus(detected or 0x2000L).buzzerLevel)
        // Bit 15 enables the audible indication and bit 14 enables free mode, each read on its
        // own.
        assertTrue(DeviceStatus(0x8000L).audibleIndicationEnabled)
        assertTrue(DeviceStatus(0x4000L).isAppFreeModeEnabled)
    }
}
