/*
 * Hosts the login and sign-up screens. onCreate starts an FCM token fetch, chooses the navigation
 * start screen from the "coming_from" extra, starts an update check and asks for the notification
 * permission on API 33 and up. The token fetch and update check are asynchronous, so onCreate does
 * not wait for them; the token is saved to shared preferences when it arrives. A destination
 * listener keeps the app bar visibility and title in step with the current screen.
 */
package com.pelredor.myoliftqt.ui.register

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.databinding.ActivityRegisterBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlinx.coroutines.launch

class RegisterActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityRegisterBinding
    private val TAG = RegisterActivity::class.java.name

    companion object {

        fun getInstance() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before navigateToSignUp, because the destination listener reads
        // appBar and tvAuthTitle.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        getFCMToken()
        navigateToSignUp()
        checkForAppUpdate()
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        // The runtime notification permission exists only from API 33; request code 23 identifies
        // this request in the permission result callback.
        if (!allPermissionsGranted() && Build.VERSION.SDK_INT >= 33)
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 23
            )
    }

    private fun allPermissionsGranted(): Boolean {

        if (Build.VERSION.SDK_INT >= 33)
            return ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        // Below API 33 notifications need no runtime grant, so they count as allowed.
        return true;
    }

    private fun navigateToSignUp() {
        // The default is 2, so a missing extra opens login; any other value, such as 1, opens
        // register.
        val comingFrom = intent?.getIntExtra("coming_from", 2)
        val controller=findNavController(R.id.navHostFragment)
        // The graph is inflated here so its start destination can be changed before setGraph
        // installs it.
        val graph = controller.navInflater.inflate(R.navigation.auth_navigation)
        if (comingFrom != 2) graph.setStartDestination(R.id.registerFragment)
        else graph.setStartDestination(R.id.loginFragment)
        controller.setGraph(graph, Bundle())
        printHashKey(this)
        // NavController also calls a new listener at once for the current destination, so the
        // start screen gets its title immediately. Destinations not listed leave the bar
        // unchanged.
        controller.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.browserFragment -> {
                    mBinding.appBar.setVisibility(View.GONE)
                }
                R.id.loginFragment -> {
                    mBinding.appBar.setVisibility(View.VISIBLE)
                    mBinding.tvAuthTitle.setText(getString(R.string.login))
                }
                R.id.registerFragment -> {
                    mBinding.appBar.setVisibility(View.VISIBLE)
                    mBinding.tvAuthTitle.setText(getString(R.string.sign_up))
                }
            }
        }
    }

    /**
     * For each signing certificate, computes a SHA-1 digest, Base64-encodes it with default flags
     * and logs it; any exception is only logged.
     */
    fun printHashKey(pContext: Context) {
        try {
            val info: PackageInfo = pContext.getPackageManager().getPackageInfo(
                pContext.packageName, PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey: String = String(Base64.encode(md.digest(), 0))
                AppUtility.debugLog(TAG, "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            AppUtility.debugLog(TAG, "printHashKey()" + e.localizedMessage)
        } catch (e: Exception) {
            AppUtility.debugLog(TAG, "printHashKey()" + e.localizedMessage)
        }
    }

    fun getFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                val msg: String =
                    "Fetching FCM registration token failed" + task.exception?.localizedMessage
                AppUtility.debugLog(TAG, msg)
                return@OnCompleteListener
            }
            // A null result is stored as an empty string.
            val token = task.result ?: ""
            AppUtility.debugLog(TAG, "FCM token $token")
            val mGetPrefResponse = AppSharedPreferences(applicationContext)
            mGetPrefResponse.putStringValue(
                editorkey = AppSharedPreferences.KEY_DEVICE_TOKEN,
                editorvalue = token
            )
        })
    }

    fun checkForAppUpdate() {

        val mApiRepository = ApiRepository(this)

        // lifecycleScope cancels the check if the activity is destroyed before it finishes.
        lifecycleScope.launch {

            mApiRepository.checkForUpdate()

        }

    }
}
