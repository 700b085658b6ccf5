package com.pelredor.myoliftqt.service

/**
 * Standard services and characteristics use Bluetooth SIG 16-bit IDs inside the base UUID
 * 0000xxxx-0000-1000-8000-00805F9B34FB.
 */
object DeviceProtocol {

    // service ids
    const val BATTERY_SERVICE = "0000180F-0000-1000-8000-00805F9B34FB"
    const val DEVICE_INFO = "0000180A-0000-1000-8000-00805F9B34FB"

    // charcteristic ids of battery service
    const val BATTERY_LEVEL = "00002A19-0000-1000-8000-00805F9B34FB"

    // charcteristic ids of device info service
    const val FIRMWARE_REVISION_NUMBER = "00002A26-0000-1000-8000-00805F9B34FB"
    /**
     * 0x2A28 is the standard Software Revision String characteristic.
     */
    const val FIRMWARE_REVISION_NAME = "00002A28-0000-1000-8000-00805F9B34FB"
    const val MANUFACTURER_NAME = "00002A29-0000-1000-8000-00805F9B34FB"

    /* characteristic values */
    // Command Characteristic Instances
    const val CMD0 = "5717047e-09fb-11ea-8d71-362b9e155667"
    /**
     * These vendor IDs share one base with CMD0 and differ only in the first group.
     */
    const val CMD1 = "5717064a-09fb-11ea-8d71-362b9e155667"
    const val CMD2 = "5717079e-09fb-11ea-8d71-362b9e155667"
    const val CMD3 = "571708c0-09fb-11ea-8d71-362b9e155667"

    // Status Characteristic Instance
    const val STATUS = "571709ec-09fb-11ea-8d71-362b9e155667"

    // Elapsed Timer Characteristic Instance
    const val ELAPSED_TT = "57170b0e-09fb-11ea-8d71-362b9e155667"

    // devicename
    const val DEVICE_NAME = "PelredorQT"
}
