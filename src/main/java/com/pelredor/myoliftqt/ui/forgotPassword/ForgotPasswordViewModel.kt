/*
 * Validates the entered email, sends the forgot-password request and reports the outcome through
 * apiStatus. Input errors are shown against the given view via AppUtility.displayError and never
 * reach the repository. A valid address is sent from viewModelScope. On Result.Success the
 * progress view is hidden, any server message is shown as a snackbar and API_SUCCESS is posted;
 * any other result posts API_FAILURE.
 */
package com.pelredor.myoliftqt.ui.forgotPassword

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.quariria.data.model.APISuccess
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val apiRepository: ApiRepository,
    private val mContext: FragmentActivity
) :
    BaseViewModel(apiRepository) {

    /**
     * It starts empty so the length check and the fragment's button styling have a value before
     * any input.
     */
    val email: MutableLiveData<String> = MutableLiveData("")
    val apiStatus: MutableLiveData<RetrofitBuilder.ApiStatus> = MutableLiveData()

    fun forgotPassword(view: View) {
        when {

            // Checks run in order: empty first, then format. A null value passes both checks,
            // because it is compared against 0 and false. The coroutine's let then skips the
            // request.
            email.value?.length == 0 -> AppUtility.displayError(
                view,
                mContext.getString(R.string.all_inputs_are_mandatory)
            )
            email.value?.let { AppUtility.isEmailValid(it) } == false -> AppUtility.displayError(
                view,
                mContext.getString(
                    R.string.email_invaild
                )
            )
            else -> {
                viewModelScope.launch {
                    email.value?.let {
                        when (val result = apiRepository.forgotPassword(it)) {
                            is Result.Success -> {
                                ProgressView.hideProgress()

                                val forgotPasswordModel: APISuccess = result.data
                                forgotPasswordModel.data?.message?.let {
                                    AppUtility.showSnackBar(
                                        it,
                                        mContext
                                    )

                                }
                                // The fragment observes this value and dismisses the dialog.
                                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
                            }
                            else -> {
                                // Every non-success Result ends up here. No message is shown, and
                                // the fragment keeps the dialog open.
                                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                            }
                        }
                    }
                }

            }
        }
    }


}
