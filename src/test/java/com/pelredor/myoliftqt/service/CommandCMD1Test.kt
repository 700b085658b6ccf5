/*
 * Checks the 4-byte CMD1 command encoding and its decoding against each other and against fixed
 * words. setCMD1data builds the bytes sent to the device, word folds them back into the
 * little-endian value the device would read, and getCMD1Response decodes such a value into a code
 * and its fields. Round trips show each set layout survives encoding, and fixed words pin each
 * field to its bit position.
 */
package com.pelredor.myoliftqt.service

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommandCMD1Test {

    /** What the device reads back from the 4 bytes written: an unsigned little-endian word. */
    private fun word(type: CMD1type): Long =
        setCMD1data(type).foldIndexed(0L) { i, v, b -> v or ((b.toLong() and 0xFF) shl (8 * i)) }

    /**
     * Encodes the command, reads the word back as the device would, then decodes it, so any field
     * placed in the wrong slot shows up as a changed value.
     */
    private fun roundTrip(type: CMD1type): Pair<CMD1code?, List<Long>> =
        getCMD1Response(word(type)).let { it.code to it.data }

    @Test
    fun eachSetLayoutIsReadBackFieldByField() {
        // Each set command must return its own code and its fields in declaration order.
        assertEquals(CMD1code.SET_NUMBER_OF_SEGMENTS to listOf(3L), roundTrip(CMD1type.SetSegmentNumber(3)))
        assertEquals(CMD1code.SET_SEGMENT_PARAMETERS to listOf(3L, 1L, 600L),
            roundTrip(CMD1type.SetSegmentParameters(3, 1, 600)))
        assertEquals(CMD1code.SET_INTENSITY_VALUE to listOf(5L, 70L, 200L),
            roundTrip(CMD1type.SetIntensityValue(5, 70, 200)))
        assertEquals(CMD1code.SET_SEED_NUMBER to listOf(0xBEEFL), roundTrip(CMD1type.SetSeedNumber(0xBEEF)))
        assertEquals(CMD1code.SET_AUDIBLE_INDICATION_IN_SECONDS to listOf(30L),
            roundTrip(CMD1type.SetAudibleIndicationValue(30)))
    }

    @Test
    fun fieldsSitInTheirSlots() {
        // The low byte holds the code and the fields follow it: 3 goes in bits 8-11 (0x300), 1 in
        // bits 12-15 (0x1000) and 600 = 0x258 in bits 16 and up (0x02580000).
        assertEquals(0x02580000L + 0x1000L + 0x300L + 0x03L, word(CMD1type.SetSegmentParameters(3, 1, 600)))
        // One byte per field: 5 becomes 0x05 in byte 1, 10 becomes 0x0A in byte 2 and 20 becomes
        // 0x14 in byte 3, above the code 0x05 in byte 0.
        assertEquals(0x140A0500L + 0x05L, word(CMD1type.SetIntensityValue(5, 10, 20)))
        // The seed starts at bit 16, so seed 7 gives 0x70007.
        assertEquals((7L shl 16) + 0x07L, word(CMD1type.SetSeedNumber(7)))
        // only the low 4 bits of a segment count are sent
        assertEquals((0x2L shl 8) + 0x01L, word(CMD1type.SetSegmentNumber(0x12)))
    }

    @Test
    fun getRequestsCarryTheCodeAndTheSegmentIndex() {
        // A get request with no index is the code byte followed by three zero bytes.
        assertArrayEquals(byteArrayOf(0x06, 0, 0, 0), setCMD1data(CMD1type.GetIntensityValue()))
        // The segment index sits in byte 1, so segment 4 with code 0x04 gives 0x404.
        assertEquals((4L shl 8) + 0x04L, word(CMD1type.GetSegmentParameters(4)))
        assertEquals(CMD1code.GET_SEED_NUMBER to listOf(0L), roundTrip(CMD1type.GetSeedNumber()))
    }

    @Test
    fun anUnknownReplyKeepsNoCodeAndNoData() {
        // A low byte that matches no known code decodes to a null code and an empty field list,
        // not to an error.
        val reply = getCMD1Response(0x7FL)
        assertEquals(null, reply.code)
        assertTrue(reply.data.isEmpty())
    }
}
