/*
 * Enumerates Bluetooth LE scan and connection outcomes, each paired with a human-readable
 * description. Tell states apart by the constant, not by the description text, since the strings
 * are only wording.
 */
package com.pelredor.myoliftqt.service

enum class BleConnectionState(val description: String) {

    NEW_DEVICE_FOUND("New Device Found"),
    DEVICE_FOUND("Device Found"),
    DEVICES_NOT_FOUND("Could not find any device"),
    REQUESTED_DEVICE_NOT_FOUND("The requested device was not found"),
    BLUETOOTH_DISABLED("Bluetooth is disabled"),
    LOCATION_PERMISSION_MISSING("Location is not permitted"),
    DEVICE_SCAN_FAILED("Scanning device failed"),
    /**
     * The four STATE_ entries report transitions, while the DEVICE_ entries below are separate
     * constants.
     */
    STATE_CONNECTING("Device state is changed to CONNECTING"),
    STATE_CONNECTED("Device state is changed to CONNECTED"),
    STATE_DISCONNECTED("Device state is changed to DISCONNECTED"),
    STATE_DISCONNECTING("Device state is changed to DISCONNECTING"),
    DEVICE_CONNECTED("Device is connected"),
    DEVICE_DISCONNECTED("Device is disconnected"),
    MAC_ADDRESS_NOT_VALID("MAC Address not valid")

}
