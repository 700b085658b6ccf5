/*
 * Reads the device's last known GPS position once, when an instance is built around a Context, and
 * exposes it through latitude and longitude getters. Construction runs getLocation. That call
 * checks which providers are enabled, sets canGetLocation, registers this object for GPS updates
 * every minute or 10 metres, and stores getLastKnownLocation in loc. The update callbacks are
 * empty, so loc only changes on that first read. stopListener unregisters the updates, and
 * showSettingsAlert offers a jump to the system location settings.
 */
package com.pelredor.myoliftqt.service

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.pelredor.myoliftqt.ui.utils.AppUtility

class LocationTrack(private val mContext: Context) : Service(), LocationListener {
    // flag for GPS status
    var checkGPS = false
    // flag for network status
    var checkNetwork = false
    // flag for location availability
    var canGetLocation = false
    var loc: Location? = null
    var latitude = 0.0
    var longitude = 0.0
    private val TAG: String = LocationTrack::class.java.name

    // Declaring a Location Manager
    protected var locationManager: LocationManager? = null
    override fun onBind(arg0: Intent?): IBinder? {
        return null
    }
    /**
     * Any exception, such as a SecurityException from the location calls, is printed and the
     * current loc is returned, which is null during construction.
     */
    private fun getLocation(): Location? {
        try {
            locationManager = mContext
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            AppUtility.debugLog(TAG, " location manager called $locationManager")
            if (locationManager != null) {
                // getting GPS status
                checkGPS = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // getting network status
                checkNetwork = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                val checkNetwork= this.checkNetwork
                val checkGPS : Boolean = this.checkGPS
                if (!checkGPS && !checkNetwork) {
                    Toast.makeText(mContext, "No Service Provider is available", Toast.LENGTH_SHORT).show()
                } else {
                    // Set as soon as either provider is on, even when only the network one is,
                    // although only the GPS provider is read below.
                    canGetLocation = true
                    // if GPS Enabled get lat/long using GPS Services
                    if (checkGPS) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        }
                        // Registering this listener keeps GPS updates running until stopListener
                        // removes them.
                        locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this)
                        if (locationManager != null) {
                            loc = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (loc != null) {
                                latitude = loc!!.latitude
                                longitude = loc!!.longitude
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return loc
    }

    /**
     * Returns the stored fix's longitude, or the last cached value, which is 0.0 if no fix was
     * ever found.
     */
    fun getLongitude1(): Double {
        if (loc != null) {
            longitude = loc!!.longitude
        }
        return longitude
    }

    /**
     * Same fallback as getLongitude1: 0.0 until a fix has been read.
     */
    fun getLatitude1(): Double {
        if (loc != null) {
            latitude = loc!!.latitude
        }
        return latitude
    }

    fun canGetLocation(): Boolean {
        return canGetLocation
    }

    /**
     * mContext must be able to show a dialog, such as an Activity; Yes opens the system location
     * source settings and No just dismisses.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(mContext)
        alertDialog.setTitle("GPS is not Enabled!")
        alertDialog.setMessage("Do you want to turn on GPS?")
        alertDialog.setPositiveButton("Yes") { dialog, which -> val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            mContext.startActivity(intent) }
        alertDialog.setNegativeButton("No",
            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
        alertDialog.show()
    }

    /**
     * When neither location permission is granted it returns without calling removeUpdates.
     */
    fun stopListener() {
        if (locationManager != null) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            locationManager!!.removeUpdates(this@LocationTrack)
        }
    }

    /**
     * Empty callbacks: incoming updates are not copied into loc or the coordinates.
     */
    override fun onLocationChanged(location: Location) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

    /**
     * 60 000 ms and 10 m are the thresholds passed to requestLocationUpdates.
     */
    companion object {
        // The minimum distance to change Updates in meters
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10 // 10 meters

        // The minimum time between updates in milliseconds
        private const val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong() // 1 minute
    }

    /**
     * Placed after all property initializers so the values getLocation writes are not reset to
     * their defaults afterwards.
     */
    init {
        loc = getLocation()
    }
}
