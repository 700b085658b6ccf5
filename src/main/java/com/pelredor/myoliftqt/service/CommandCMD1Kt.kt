/*
 * Packs CMD1 requests into a Long, with the command code in the low byte and its fields in the
 * higher bytes, then passes it to Utility.longToBytes. getCMD1Response reads a Long back using the
 * same bit map. Segment index sits at bits 8-11 and segment mode at bit 12. Seed or segment time
 * sits at bits 16-31. Intensity level, low and high values sit in bytes 1, 2 and 3. A change to
 * one side's layout needs the same change on the other.
 */
package com.pelredor.myoliftqt.service

import com.pelredor.myoliftqt.Utils.Utility
import com.pelredor.myoliftqt.data.model.CMD1Response
import com.pelredor.myoliftqt.ui.utils.AppUtility

fun setCMD1data(type: CMD1type): ByteArray {
    // Fields are combined by addition rather than OR, so each value has to stay inside its own bit
    // range; the masks below enforce that for indexes and modes.
    var cmd1: Long = 0

    when (type) {
        is CMD1type.SetAudibleIndicationValue -> {

            cmd1 = type.code

            val seconds = type.seconds
            cmd1 =cmd1 + (seconds shl 8)

        }
        is CMD1type.GetAudibleIndicationValue -> {
            cmd1 = type.code
        }
        is CMD1type.SetIntensityValue -> {

            cmd1 = type.code

            val intensityLevel =  type.intensityLevel
            cmd1 = cmd1 + (intensityLevel shl 8)


            val lowIntensity =  type.lowIntensity
            cmd1 = cmd1 + (lowIntensity shl 16)


            // Widening to Long before the 24-bit shift keeps a top byte such as 0x80 as the
            // positive 0x80000000 in cmd1.
            val highIntensity =  type.highIntensity.toLong()
            cmd1 = cmd1 + (highIntensity shl 24)

        }

        is CMD1type.GetIntensityValue -> {
            cmd1 = type.code
        }

        is CMD1type.SetSeedNumber -> {

            cmd1 = type.code

            val seedNumber = type.seedNumber.toLong()
            // The seed skips byte 1 and starts at bit 16, the same place the decoder reads it
            // from.
            cmd1 = cmd1 + (seedNumber shl 16)
        }

        is CMD1type.GetSeedNumber -> {
            cmd1 = type.code
        }

        is CMD1type.SetSegmentNumber -> {

            cmd1 = type.code

            val segmentNumber = 0x0F and type.segmentNumber
            cmd1 = cmd1 + (segmentNumber shl 8)
        }

        is CMD1type.GetSegmentNumber -> {
            cmd1 = type.code
        }

        is CMD1type.SetSegmentParameters -> {

            cmd1 = type.code

            // Example: index 3, mode 1, time 600 gives 0x300 + 0x1000 + 0x2580000 = 0x2581300
            // before the code is added; an index of 18 is masked down to 2.
            val segmentIndex = 0x0F and type.segmentIndex
            cmd1 = cmd1 + (segmentIndex shl 8)

            val segmentMode = 0x01 and type.segmentMode
            cmd1 = cmd1 + (segmentMode shl 12)

           val segmentTime = 0xFFFFL and type.segmentTime.toLong()
            cmd1 = cmd1 + (segmentTime shl 16)
        }

        is CMD1type.GetSegmentParameters -> {

            cmd1 = type.code

            val segmentIndex = 0x0F and type.segmentIndex
            cmd1 = cmd1 + (segmentIndex shl 8)

        }
        else -> {
            // Any CMD1type not matched above encodes as 0, which is still logged and converted.
            cmd1 = 0
        }
    }

    AppUtility.debugLog("ViewModel","set cmd1 data $cmd1")

   return Utility.longToBytes(cmd1)
}

fun getCMD1Response(res: Long): CMD1Response {
    val cmd1 = CMD1Response()
    // Only the low 7 bits pick the command, so bit 7 of res does not affect the match.
    val command = res and 0x7F


    if (command == CMD1code.SET_NUMBER_OF_SEGMENTS.value) {
            cmd1.code = CMD1code.SET_NUMBER_OF_SEGMENTS
            // data is nullable, so when the response has no list the values are dropped while code
            // is still set.
            cmd1.data?.add(0x0FL and (res shr 8))
    }
    else if (command == CMD1code.GET_NUMBER_OF_SEGMENTS.value) {
            cmd1.code = CMD1code.GET_NUMBER_OF_SEGMENTS
            cmd1.data?.add(0x0FL and (res shr 8))
    }
    else if (command == CMD1code.SET_SEGMENT_PARAMETERS.value) {
            cmd1.code = CMD1code.SET_SEGMENT_PARAMETERS

            cmd1.data?.add(0x0FL and (res shr 8))
            cmd1.data?.add(0x01L and (res shr 12))
            cmd1.data?.add(0xFFFFL and (res shr 16))

    }
    else if (command == CMD1code.GET_SEGMENT_PARAMETERS.value) {
            cmd1.code = CMD1code.GET_SEGMENT_PARAMETERS

            cmd1.data?.add(0x0FL and (res shr 8))
            cmd1.data?.add(0x01L and (res shr 12))
            cmd1.data?.add(0xFFFFL and (res shr 16))

    }
    else if (command == CMD1code.SET_INTENSITY_VALUE.value) {
            cmd1.code = CMD1code.SET_INTENSITY_VALUE

            cmd1.data?.add(0xFFL and (res shr 8))
            cmd1.data?.add(0xFFL and (res shr 16))
            cmd1.data?.add(0xFFL and (res shr 24))

    }
    else if (command == CMD1code.GET_INTENSITY_VALUE.value) {
            cmd1.code = CMD1code.GET_INTENSITY_VALUE

            cmd1.data?.add(0xFFL and (res shr 8))
            cmd1.data?.add(0xFFL and (res shr 16))
            cmd1.data?.add(0xFFL and (res shr 24))

    }
    else if (command == CMD1code.SET_SEED_NUMBER.value) {
            cmd1.code = CMD1code.SET_SEED_NUMBER

            // Seed responses ignore byte 1 and take 16 bits from bit 16, mirroring SetSeedNumber.
            cmd1.data?.add(0xFFFFL and (res shr 16))

    }
    else if (command == CMD1code.GET_SEED_NUMBER.value) {
            cmd1.code = CMD1code.GET_SEED_NUMBER

            cmd1.data?.add(0xFFFFL and (res shr 16))

    }
    else if (command == CMD1code.SET_AUDIBLE_INDICATION_IN_SECONDS.value) {
            cmd1.code = CMD1code.SET_AUDIBLE_INDICATION_IN_SECONDS

            cmd1.data?.add(0xFFL and (res shr 8))

    }
    else if (command == CMD1code.GET_AUDIBLE_INDICATION_IN_SECONDS.value) {
            cmd1.code = CMD1code.GET_AUDIBLE_INDICATION_IN_SECONDS

            cmd1.data?.add(0xFFL and (res shr 8))

    }

          else{
              // For an unrecognised command, code keeps whatever CMD1Response starts with and data
              // is emptied, so the result carries no values.
              cmd1.data?.clear()

          }


    return cmd1
}
