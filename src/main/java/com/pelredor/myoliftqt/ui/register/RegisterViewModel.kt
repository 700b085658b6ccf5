/*
 * Runs the registration screen: it checks the bound email, password and terms fields, creates an
 * account by email or through a social login, and stores the returned session details. Results go
 * to the preferences and the repository, and the screen learns the outcome through apiStatus.
 * Creating the view model clears the local database entries on the IO dispatcher. A separate
 * toggle switches the password visibility state and its eye icon.
 */
package com.pelredor.myoliftqt.ui.register

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.LoggedUser
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is kept for the view model's whole life, because preferences, string lookups and
 * snackbars all need it.
 */
class RegisterViewModel(
    val apiRepository: ApiRepository,
    context: FragmentActivity
) : BaseViewModel(apiRepository) {
    private val TAG = RegisterViewModel::class.java.name!!
    private val mAppSharedPreferences = AppSharedPreferences(context)
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    private val mApiRepository: ApiRepository = apiRepository
    private val mContext = context
    /**
     * Holds 1 while the password is visible and 0 otherwise; it starts unset, so the first toggle
     * treats it as hidden.
     */
    var passwordVisible = MutableLiveData<Int>()
    var passwordDrawable = ObservableField<Int>()
    /**
     * The screen observes this, and the request coroutines post to it with postValue.
     */
    val apiStatus = MutableLiveData<RetrofitBuilder.ApiStatus>()
    /**
     * socialId and signUpSource are read with !! in registerWithSocial, so both must be set before
     * that call.
     */
    val socialId = MutableLiveData("")
    val signUpSource = MutableLiveData("")
    val socialEmail = MutableLiveData("")
    val isAccept = MutableLiveData(false)
    val isDisplayPasswordPopup = MutableLiveData(false)

    /**
     * The repository comes from AppApplication only when the activity has an application;
     * otherwise the delete calls are skipped through the safe calls.
     */
    init {
        val dbRepo: DBRepository? = if (context.application != null) {
            (context.application as AppApplication).repository
        } else {
            null
        }
        // Session details are deleted first and then all other entries, off the main thread.
        viewModelScope.launch(Dispatchers.IO){
            //Delete all DB entries
            dbRepo?.deleteSessionAllDetails()
            dbRepo?.deleteAll()
        }
        AppUtility.debugLog(TAG, getSystemDetail())
    }

    /**
     * Checks run in order, and the first one that fails shows its snackbar and stops; a null email
     * skips both email checks and then ends the request coroutine.
     */
    fun createAccount(view: View) {
        // The source is set before validation, so it stays "EMAIL" even when a check fails.
        signUpSource.value = "EMAIL"
        AppUtility.debugLog(TAG, " is Accept " + isAccept.value.toString())
        if (email.value?.isEmpty() == true) {
            AppUtility.showSnackBar(
                message = mContext.getString(R.string.all_inputs_are_mandatory),
                activity = mContext
            )
            return
        }
        if (email.value?.let { !AppUtility.isEmailValid(it) } == true) {
            AppUtility.showSnackBar(
                message = mContext.getString(R.string.email_invaild),
                activity = mContext
            )
            return
        }
        // A null password stops here without showing any message.
        val newPassword = password.value ?: return
        val isUpperCases = AppUtility.checkCapitalChar(newPassword)
        val isSpecialCharacters = AppUtility.checkSpecialChar(newPassword)

        // For example, "Abcdefg!" (eight characters, a capital and a special character) passes,
        // while "abcdefg!" fails the capital check.
        if (newPassword.length < 8 || !isUpperCases || !isSpecialCharacters) {
            AppUtility.showSnackBar(
                message = mContext.getString(R.string.password_err),
                activity = mContext
            )
            return
        }
        // Only an explicit false blocks the request; a null value lets it through.
        if (isAccept.value == false) {
            AppUtility.showSnackBar(
                message = mContext.getString(R.string.pls_accept_tnc_pp),
                activity = mContext
            )
            return
        }

        // Runs on viewModelScope, so an unfinished request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val response = mApiRepository.createAccount(
                email = email.value?:return@launch,
                password = newPassword
                )
            when (response) {
                is Result.Success -> {

                    // The Kotlin cast throws if the success data is not a LoggedUser; a null inner
                    // data field turns every value below into its default.
                    val response = (response.data as LoggedUser).data

                    val temp = response?.userDetails?.firstName ?: ""
                    val fullName = if (response != null) {
                        response.userDetails?.lastName?.let {
                            "$temp $it"
                        }
                    } else {
                        " "
                    }

                    mAppSharedPreferences.putStringValue("full_name", "")
                    mAppSharedPreferences.putStringValue("email", response?.userDetails?.login?:"")
                    mAppSharedPreferences.putStringValue("access_token", response?.idToken)
                    // The key is written exactly as "is_logged_ind", and any reader must use the
                    // same spelling.
                    mAppSharedPreferences.putBooleanValue("is_logged_ind", true)
                    // A missing response or missing details counts as an incomplete assessment.
                    val isAssessmentComplete = response?.userDetails?.assessmentComplete ?: false
                    mAppSharedPreferences.putBooleanValue(
                        AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
                        isAssessmentComplete
                    )
                    // The repository is updated only when user details are present; the welcome
                    // video is always reset to not displayed.
                    response?.userDetails?.let {

                        val videoName = it.videoName
                        val userUuid = it.userUuid
                        val skipVersion = it.skipVersion
                        val subscribeType = it.subscriptionType
                        mApiRepository.setSkipVersion(skipVersion)
                        mApiRepository.setWelcomeVideoDisplayed(false)
                        mApiRepository.setInformationVideo(videoName)
                        mApiRepository.setUserUUID(userUuid)
                        mApiRepository.setSubscribeType(subscribeType)
                    }

                    // The progress view is hidden before the server message is shown and cleared
                    // after it.
                    ProgressView.hideProgress()
                    response?.message?.let {
                        AppUtility.showSnackBar(
                            message = it,
                            activity = mContext
                        )
                    }
                    ProgressView.clearProgress()
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
                }
                else -> {
                    // Every non-Success result, whatever its kind, is reported as a failure.
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                }
            }
        }
    }

    /**
     * Setting the ObservableField notifies the data-bound icon view.
     */
    fun setPasswordIcon(drawable: Int) {
        passwordDrawable.set(drawable)
    }

    /**
     * On the first call the value is null, so it becomes 1 with the eye-off icon; the next call
     * sets 0 with the eye-on icon.
     */
    fun onPasswordVisible() {
        if (passwordVisible.value != 1) {
            setPasswordIcon(R.drawable.ic_eye_off)
            passwordVisible.value = 1
        } else {
            setPasswordIcon(R.drawable.ic_eye_on)
            passwordVisible.value = 0
        }
    }

    /**
     * The given name is sent as firstName, and a null socialEmail ends the coroutine before any
     * request is made.
     */
    fun registerWithSocial(name: String) {
        viewModelScope.launch {
            val response = mApiRepository.socialLogin(
                email =  socialEmail.value?:return@launch,
                socialId = socialId.value!!,
                source = signUpSource.value!!,
                firstName = name
                )
            when (response) {
                is Result.Success -> {

                    val response = (response.data as LoggedUser).data
                    ProgressView.clearProgress()
                    AppUtility.debugLog("RegisterViewModel"," Full name "+name)
                    val firstName: String
                    if (name.contains(" ")) {
                        firstName = name.substringBefore(" ")
                    }

                    // For example, a first name "Ana" and a last name "Lee" give "Ana Lee"; with
                    // no last name the result is just "Ana".
                    val temp = response?.userDetails?.firstName?:""
                    val fullName = response?.userDetails?.lastName?.let {
                        "$temp $it"
                    } ?: temp
                    mAppSharedPreferences.putStringValue("full_name", fullName)
                    mAppSharedPreferences.putStringValue("access_token", response?.idToken)
                    mAppSharedPreferences.putStringValue("email",  response?.userDetails?.login?:"")
                    mAppSharedPreferences.putBooleanValue("is_logged_ind", true)
                    val isAssessmentComplete = response?.userDetails?.assessmentComplete ?: false
                    mAppSharedPreferences.putBooleanValue(
                        AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
                        isAssessmentComplete
                    )
                    // Unlike the email flow, this branch does not push a subscription type to the
                    // repository.
                    response?.userDetails?.let {

                        val videoName = it.videoName
                        val userUuid = it.userUuid
                        val skipVersion = it.skipVersion
                        mApiRepository.setSkipVersion(skipVersion)
                        mApiRepository.setWelcomeVideoDisplayed(false)
                        mApiRepository.setInformationVideo(videoName)
                        mApiRepository.setUserUUID(userUuid)
                    }

                    // Users who already finished the assessment get a separate status so the
                    // screen can route them differently; the email flow always posts API_SUCCESS.
                    if (isAssessmentComplete) {
                        apiStatus.postValue(RetrofitBuilder.ApiStatus.ASSESSMENT_COMPLETE)
                    } else {
                        apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
                    }

                }
                else -> {
                    // Any non-Success result posts API_FAILURE without clearing the progress view.
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                }
            }
        }
    }

}
