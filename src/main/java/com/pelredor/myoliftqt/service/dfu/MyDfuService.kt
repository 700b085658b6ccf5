package com.pelredor.myoliftqt.service.dfu

import android.app.Activity

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Runs the Nordic DFU firmware update; its progress notification opens NotificationActivity.
 */
class MyDfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = NotificationActivity::class.java
}
