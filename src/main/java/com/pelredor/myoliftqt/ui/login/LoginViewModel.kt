/*
 * Validates the login and forgot-password form held in LiveData fields, shows a snackbar for bad
 * input, and calls the repository inside viewModelScope. Email and social logins that succeed both
 * end in manageResponse, which writes session data to shared preferences and repository settings.
 * After a 500 ms delay it posts either ASSESSMENT_COMPLETE or API_SUCCESS to apiStatus. Failures
 * post API_FAILURE, except that an error body marked as a merged user goes to mergedUserStatus
 * instead. socialId, socialEmail and signUpSource must be filled in before registerWithSocial is
 * called.
 */
package com.pelredor.myoliftqt.ui.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quariria.data.model.APISuccess
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.ErrorResponse
import com.pelredor.myoliftqt.data.api.responses.LoggedUser
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.launch

/**
 * Keeps the activity both for string lookups and snackbars and for building AppSharedPreferences,
 * so the activity lives as long as this view model.
 */
class LoginViewModel(val apiRepository: ApiRepository, context: FragmentActivity) : BaseViewModel(apiRepository) {

    private val TAG = LoginViewModel::class.java.name

    val email = MutableLiveData("")
    val socialEmail = MutableLiveData("")

    val password = MutableLiveData("")

    private val mApiRepository: ApiRepository
    private val mContext: FragmentActivity


    /**
     * Starts as null, which onPasswordVisible treats like 0: the first toggle sets 1 and shows
     * ic_eye_off.
     */
    var passwordVisible: MutableLiveData<Int> = MutableLiveData()

    var passwordDrawable = ObservableField<Int>()



    init {
        mApiRepository = apiRepository
        mContext = context
    }


    val apiStatus: MutableLiveData<RetrofitBuilder.ApiStatus> = MutableLiveData()


    val forgotPwdApiStatus = MutableLiveData<APISuccess>()

    val mergedUserStatus: MutableLiveData<ErrorResponse> = MutableLiveData()

    val socialId = MutableLiveData("")
    val signUpSource = MutableLiveData("")

    private val mAppSharedPreferences = AppSharedPreferences(context)

    fun login(view: View) {

        // A null email gives false here and passes every check, but the coroutine below then
        // returns at its elvis without any message.
        if (email.value?.isEmpty() == true) {
            AppUtility.showSnackBar(mContext.getString(R.string.all_inputs_are_mandatory), mContext)
            return
        }
        if (email.value?.let { !AppUtility.isEmailValid(it) } == true) {
            AppUtility.showSnackBar(mContext.getString(R.string.email_invaild), mContext)
            return
        }

        if (password.value?.isEmpty() == true) {
            AppUtility.showSnackBar(mContext.getString(R.string.all_inputs_are_mandatory), mContext)
            return
        }

        // A null password ends the call here silently, because the emptiness check above only
        // catches an empty string.
        val password = this.password.value ?: return


        AppUtility.checkCapitalChar(password)
        AppUtility.checkSpecialChar(password)
        // Only the length decides rejection: a 7-character password shows invalid_email_password,
        // while an 8-character one goes to the server.
        if (password.length < 8) {
            AppUtility.showSnackBar(mContext.getString(R.string.invalid_email_password), mContext)
            return
        }



        viewModelScope.launch {
            val emailValue = email.value ?: return@launch
            when (val loginResponse = mApiRepository.login(emailValue, password)) {
                is Result.Success -> {
                    // The result is handled on the main looper 500 ms later. The welcome flag set
                    // to true here is reset to false inside manageResponse whenever userDetails is
                    // present, so it stays true only when userDetails is null.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mApiRepository.setWelcomeVideoDisplayed(true)
                        manageResponse(loginResponse.data)
                    }, 500)

                }
                is Result.Error -> {
                    try {
                        // If parsing the error body throws, the exception is logged and the code
                        // falls through to API_FAILURE.
                        val errorModel = AppUtility.getApiErrorBodyCustomModelFromException(loginResponse.exception)
                        if (errorModel?.isMergedUser() == true) {
                            // Returning here means a merged-user error never also posts
                            // API_FAILURE.
                            mergedUserStatus.postValue(errorModel)
                            return@launch
                        }
                    } catch (e: Exception) {
                        Log.i("Exception in login vm: ", "" + e.message)
                    }
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                }
                else -> {
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                }

            }

        }
    }


    fun setPasswordIcon(drawable: Int) {
        passwordDrawable.set(drawable)
    }


    fun onPasswordVisible() {

        // Toggles between 1 and 0. The icon set for the value 0 is ic_eye_on, and the icon set for
        // the value 1 is ic_eye_off.
        if (passwordVisible.value != null && passwordVisible.value == 1) {
            setPasswordIcon(R.drawable.ic_eye_on)
            passwordVisible.value = 0
        } else {
            setPasswordIcon(R.drawable.ic_eye_off)
            passwordVisible.value = 1
        }
    }


    fun registerWithSocial(name: String) {

        AppUtility.debugLog("LoginViewModel"," Social name "+name)

        viewModelScope.launch {
            // A null social email silently cancels the request. socialId and signUpSource are read
            // with !!, so either being null throws inside the coroutine.
            val socialEmailValue = socialEmail.value ?: return@launch

            when (val api = mApiRepository.socialLogin(
                socialId.value!!,
                socialEmailValue,
                signUpSource.value!!,
                name
            )) {
                is Result.Success -> {
                    val response = api.data
                    // Unlike the email login, the welcome flag is set to false before the response
                    // is stored.
                    mApiRepository.setWelcomeVideoDisplayed(false)
                    manageResponse(response)
                }
                else -> {
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                }


            }
        }
    }

    private fun manageResponse(userLog: LoggedUser) {
        val data = userLog.data
        // Builds the display name from its parts: firstName "Ana" and lastName "Li" give "Ana Li".
        // A null firstName with lastName "Li" gives " Li".
        var name: String = data?.userDetails?.firstName ?: ""

        if (data?.userDetails?.lastName != null) {
            name += " " + data.userDetails?.lastName
        }
        AppUtility.debugLog(TAG, "my name $name")
        AppUtility.debugLog(TAG, " ${data?.userDetails?.firstName}  ${data?.userDetails?.lastName} ")

        // Skips saving a name that is empty or is the literal text "null".
        if (!TextUtils.isEmpty(name) && name != "null") {
            mAppSharedPreferences.putStringValue("full_name", name)
        }

        // Stores idToken as it is, even when it is null, and marks the user as logged in
        // regardless.
        mAppSharedPreferences.putStringValue("access_token", data?.idToken)
        mAppSharedPreferences.putBooleanValue("is_logged_ind", true)

        val isAssessmentComplete = data?.userDetails?.assessmentComplete ?: false
        mAppSharedPreferences.putBooleanValue(
            AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
            isAssessmentComplete
        )

        val email = data?.userDetails?.login ?: ""
        mAppSharedPreferences.putStringValue("email", email)

        mAppSharedPreferences.putStringValue(
            AppSharedPreferences.USER_IMAGE,
            data?.userDetails?.imageUrl ?: ""
        )

        data?.userDetails?.let {
            val informationVideo = it.videoName
            val userUUID = it.userUuid
            mApiRepository.setSkipVersion(it.skipVersion)
            mApiRepository.setWelcomeVideoDisplayed(false)
            mApiRepository.setInformationVideo(informationVideo)
            mApiRepository.setUserUUID(userUUID)
        }

        // The progress view is cleared at once, while the status post waits 500 ms, so observers
        // see the result only after the loader is gone.
        ProgressView.clearProgress()
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAssessmentComplete) {
                apiStatus.postValue(RetrofitBuilder.ApiStatus.ASSESSMENT_COMPLETE)
            } else {
                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
            }
        }, 500)
    }

    fun requestForgotPassword(view: View) {

        if (email.value?.isEmpty() == true) {
            AppUtility.showSnackBar(mContext.getString(R.string.all_inputs_are_mandatory), mContext)
            return
        }
        if (email.value?.let { !AppUtility.isEmailValid(it) } == true) {
            AppUtility.showSnackBar(mContext.getString(R.string.email_invaild), mContext)
            return
        }
        viewModelScope.launch {
            val emailValue = email.value ?: return@launch
            // Only Success is handled: for any other result nothing is posted, and the progress
            // view is not hidden here.
            when (val loginResponse = mApiRepository.forgotPassword(emailValue)) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    forgotPwdApiStatus.postValue(loginResponse.data)
                }
                else -> {}
            }
        }


    }

}
