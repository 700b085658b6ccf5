package com.pelredor.myoliftqt

import android.app.Application
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.pelredor.myoliftqt.data.db.AppRoomDatabase
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient

class AppApplication: Application() {
    // Using the lazy delegate that is only instantiated once
    val database by lazy { AppRoomDatabase.getDatabase(this) }
    /**
     * Database and repository are built on first access, not in onCreate, and only once per
     * process.
     */
    val repository by lazy { DBRepository(database) }

    companion object {
        enum class ACTIVITY_STATE{ CREATED, STARTED, RESUMED, STOPPED, PAUSED, DESTROYED, SAVED_INSTANCE, NONE };
        /**
         * Global Activity State
         */
        var activityState : ACTIVITY_STATE = ACTIVITY_STATE.NONE

        /**
         * Instance of AppApplication created on OnCreate
         */
        var instance : AppApplication? = null
            private set
        /**
         * Global Bluetooth device emitter
         */
        lateinit var rxBleClient: RxBleClient
            private set
    }

    /**
     * On App creation initialise the Bluetooth client
     * and PR downloader for new firmware downloads
     */
    override fun onCreate() {
        super.onCreate()
        // Stays null until onCreate runs. It is set first so later steps can rely on it.
        AppApplication.instance = this
        // rxBleClient is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        rxBleClient = RxBleClient.create(this)
        RxBleClient.updateLogOptions(LogOptions.Builder()
            .setLogLevel(4)
            .setMacAddressLogSetting(2)
            .setUuidsLogSetting(2)
            .setShouldLogAttributeValues(true)
            .build()
        )

        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        // Runs once per process, before any firmware download can be started.
        PRDownloader.initialize(applicationContext, config)

    }
}
