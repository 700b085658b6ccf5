package com.pelredor.myoliftqt.ui.session.ui.detail

import android.app.Dialog

lateinit var turnOnDeviceDialog: Dialog

/**
 * Scales by 0.4 and truncates toward zero, so 25.0 gives 10 and 2.4 gives 0.
 */
fun Float.toActualValue(): Int {
    var temp: Double = (this * 0.4)
    return temp.toInt()
}
