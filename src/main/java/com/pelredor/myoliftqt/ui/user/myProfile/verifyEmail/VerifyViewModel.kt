/*
 * Holds the email input, checks it, and asks the repository to send a verification email. The
 * fragment calls sendVerificationEmail on click. If a check fails, an error is shown against the
 * clicked view. If both pass, a coroutine makes the request, stores any returned message in
 * apiMessage, and posts a status to apiStatus for the fragment to observe.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.verifyEmail

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.launch

class VerifyViewModel(apiRepository: ApiRepository, context: FragmentActivity) : BaseViewModel(apiRepository) {

    val email = MutableLiveData("")
    val apiStatus = MutableLiveData<RetrofitBuilder.ApiStatus>()

    private val mApiRepository = apiRepository
    /**
     * Only the application context is kept, so the view model does not hold on to the activity.
     */
    private val mContext = context.applicationContext

    /**
     * Set only when a success response carries a message.
     */
    lateinit var apiMessage: String

    fun sendVerificationEmail(view: View) {

        // A null value fails both checks and reaches the coroutine, which then returns without a
        // request.
        if (email.value?.length == 0) {
            AppUtility.displayError(view, mContext.getString(R.string.all_inputs_are_mandatory))
        } else if (email.value?.let { AppUtility.isEmailValid(it) } == false) {
            AppUtility.displayError(view, mContext.getString(R.string.email_invaild))
        } else {

            viewModelScope.launch {
                val inputEmail = email.value ?: return@launch
                when (val response = mApiRepository.sendShopifyEmail(inputEmail)) {
                    is Result.Success -> {
                        ProgressView.hideProgress()

                        response.data.data?.let {
                            it.message?.let { message ->
                                apiMessage = message
                            }
                        }

                        // apiMessage is set before the status is posted, so the fragment's
                        // observer reads the new message.
                        apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
                    }
                    else -> {
                        apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                    }

                }
            }
        }
    }
}
