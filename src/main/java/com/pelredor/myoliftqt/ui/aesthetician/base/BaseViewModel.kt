/*
 * Base view model that offers a slot for an activity-result launcher and a plain-text device
 * report built from android.os.Build fields. It has no LiveData and keeps no other state.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import com.pelredor.myoliftqt.data.api.base.ApiRepository

/**
 * This viewmodel class extends with android view model.
 * This lib Class help to manages UI related data in a lifecycle aware way.
 */
open class BaseViewModel(apiRepository: ApiRepository) : AndroidViewModel(Application()) {

    /**
     * This must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Build constants are read on each call. Each label starts a new line, and a space comes
     * before each newline.
     */
    fun getSystemDetail(): String {
        return "Brand: " + Build.BRAND + " " +
                "\nModel: " + Build.MODEL + " " +
                "\nID: " + Build.ID + " " +
                "\nSDK: " + Build.VERSION.SDK_INT + " " +
                "\nManufacture: " + Build.MANUFACTURER + " " +
                "\nBrand: " + Build.BRAND + " " +
                "\nUser: " + Build.USER + " " +
                "\nType: " + Build.TYPE + " " +
                "\nBase: " + 1 + " " +
                "\nIncremental: " + Build.VERSION.INCREMENTAL + " " +
                "\nBoard: " + Build.BOARD + " " +
                "\nHost: " + Build.HOST + " " +
                "\nFingerPrint: " + Build.FINGERPRINT + " " +
                "\nVersion Code: " + Build.VERSION.RELEASE

    }
}
