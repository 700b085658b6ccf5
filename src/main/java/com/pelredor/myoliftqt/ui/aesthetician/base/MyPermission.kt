/*
 * Holds request codes for permission requests, so a result callback can tell which request it
 * answers. All five values are distinct.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

class MyPermission {

    companion object {
        const val REQUEST_CAMERA_STORAGE_PERMISSIONS = 20
        const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 21
        const val REQUEST_NOTIFICATION_PERMISSIONS = 23
        const val REQUEST_LOCATION_PERMISSIONS = 103
        const val REQUEST_BLUETOOTH_PERMISSIONS = 104
    }

}
