/*
 * Treats a device as connected only in the CONNECTED state.
 */
package com.pelredor.myoliftqt.service

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

val RxBleDevice.isConnected: Boolean
    get() = this.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
