/*
 * Shows a version label, then reads saved flags from AppSharedPreferences to pick the next screen,
 * and opens it when a three-second CountDownTimer runs out. The checks run in a fixed order:
 * welcome screen if not yet watched, then register if not logged in, then main if the assessment
 * is not complete, then the version check, and otherwise the session screen with extras taken from
 * the launching intent. The timer is cancelled in onStop and started again in onRestart, so
 * leaving the splash screen delays the navigation. onFinish starts the target in a cleared task
 * and finishes the splash screen.
 */
package com.pelredor.myoliftqt.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.register.RegisterActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import com.pelredor.myoliftqt.ui.welcome.WelcomeActivity

import io.sentry.Sentry

class SplashActivity : AppCompatActivity() {

    /**
     * Kept so that onStop and onRestart can cancel and restart the navigation; it is set by
     * checkLoginState during onCreate.
     */
    private var splashTimer: CountDownTimer? = null

    override fun onRestart() {
        super.onRestart()
        // CountDownTimer.start begins the full 3000 ms again, so coming back restarts the whole
        // wait.
        splashTimer?.start()
    }

    override fun onStop() {
        // Cancelling stops the pending navigation while the splash screen is not visible.
        splashTimer?.cancel()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Sentry.captureMessage("testing SDK setup")
        displayVersion()
        checkLoginState()

    }

    private fun displayVersion() {
        findViewById<TextView>(R.id.tv_version).text = "v 2.19 (67)"
    }

    private fun checkLoginState() {
        val context = this
        val mSharedPreferences = AppSharedPreferences(context)
        // Every default is false or empty, so a fresh install with nothing stored goes to
        // WelcomeActivity.
        val isLogged = mSharedPreferences.getBooleanValue("is_logged_ind", false)
        val isWatched = mSharedPreferences.getBooleanValue("is_watched", false)
        val isAssessmentComplete = mSharedPreferences.getBooleanValue(AppSharedPreferences.IS_ASSESSMENT_COMPLETE, false)
        val deviceVersion = mSharedPreferences.getStringValue(ApiRepository.KEY_PELREDOR_DEVICE_VERSION,"")
        val isSkippingVersion = mSharedPreferences.getBooleanValue(ApiRepository.KEY_IS_SKIP_VERSION,false)
        AppUtility.debugLog("Splash", "isLogged===========$isLogged $isAssessmentComplete $isSkippingVersion $deviceVersion $isWatched")

        val intent: Intent
        // Trace: watched, logged and assessment all true, skip false and no device version stored
        // gives CheckVersionActivity; the same flags with skip true give SessionActivity.
        intent = if(isWatched.not()){
            Intent(context, WelcomeActivity::class.java)
        }else{
            if (isLogged.not()) {
                Intent(context, RegisterActivity::class.java)
            } else {
                if(isAssessmentComplete.not()) {
                    Intent(context, MainActivity::class.java)
                }else{
                    // TextUtils.isEmpty is true for both null and "", so storing any device
                    // version or setting the skip flag leads to the session screen.
                    if(isSkippingVersion.not() && TextUtils.isEmpty(deviceVersion)){
                        Intent(context, CheckVersionActivity::class.java)
                    }else{
                        AppUtility.debugLog("Splash"," Query ${this@SplashActivity.intent?.data?.getQueryParameter("reedeememail")}")
                        AppUtility.debugLog("Splash"," Query bool ${this@SplashActivity.intent?.data?.getBooleanQueryParameter("reedeememail",false)}")
                        // Read from the intent that launched the splash screen; it is null when
                        // that intent has no extras.
                        val redirectUrl = this@SplashActivity.intent.extras?.getString("redirectUrl")
                        Intent(context, SessionActivity::class.java).apply {
                            if(this@SplashActivity.intent?.data?.getBooleanQueryParameter("reedeememail",false) == true) {
                                putExtra("coming_from", "verify_email")
                            }
                            // This runs after the email check, so when both are present
                            // coming_from ends up as "notification".
                            if (!TextUtils.isEmpty(redirectUrl)) {
                                putExtra("coming_from", "notification")
                                putExtra("redirectUrl", redirectUrl)
                            }
                        }
                    }
                }
            }
        }
        // CLEAR_TASK together with NEW_TASK leaves the target as the only activity in a new task,
        // so Back cannot return to the splash screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val finalIntent = intent
        // Ticks every 1000 ms are ignored; only onFinish acts.
        splashTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                ProgressView.clearProgress()
                startActivity(finalIntent)
                // Finishing here keeps the splash screen out of the back stack.
                finish()
            }
        }.start()
    }

}
