/*
 * Holds a subscription screen's state as LiveData and talks to ApiRepository for both reading the
 * active plan and recording a purchase. Construction starts a background fetch of the active
 * subscription, which fills the device, detail and ID fields once it returns. The UI is expected
 * to put a product ID into subscriptionId and a store token into purchaseToken before calling
 * purchaseSubscription. Both network calls run on Dispatchers.IO and publish through postValue, so
 * observers see updates asynchronously and in no guaranteed order relative to each other.
 */
package com.pelredor.myoliftqt.ui.subs

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.SaveFirmwareInfo
import com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionPlanViewModel(
    @get:JvmName("getApplication_2") val application: AppApplication, val apiRepository: ApiRepository,
    val dbRepository: DBRepository?
) :
    BaseSessionViewModel(application, apiRepository, dbRepository) {

    val activeSubscriptionId: MutableLiveData<String> = MutableLiveData(null)
    val activeSubscriptionDetails: MutableLiveData<SubscriptionDetail> = MutableLiveData(null)
    val activeDeviceType: MutableLiveData<String> = MutableLiveData("")
    val subscriptionId: MutableLiveData<String> = MutableLiveData("")
    val purchaseToken: MutableLiveData<String> = MutableLiveData("")
    val ldSubscriptionProduct: MutableLiveData<List<ProductDetails>> = MutableLiveData()
    val ldSelectedSubscriptionProduct: MutableLiveData<ProductDetails> = MutableLiveData()

    val apiStatus: MutableLiveData<ApiStatus> = MutableLiveData(ApiStatus.NONE)
    val currentIndex: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * The values below are read once, when the view model is built, and are not refreshed later by
     * this class.
     */
    val appSharedPreferences = AppSharedPreferences(application.applicationContext)
    val userName: MutableLiveData<String> =
        MutableLiveData(appSharedPreferences.getStringValue("full_name", ""))
    val isSubscribe: MutableLiveData<Boolean> =
        MutableLiveData(apiRepository.isUserSubscribe())

    // Compensation days are treated like a trial period
    val isTrial: MutableLiveData<Boolean> =
        MutableLiveData(
            (apiRepository.subscriptionType()
                ?.equals("TRIAL") == true) || (apiRepository.subscriptionType()
                ?.equals("COMPENSATION_DAYS") == true)
        )
    val subscriptionType: MutableLiveData<String> =
        MutableLiveData(apiRepository.subscriptionType())

    init {
        callActivePlanAPI()
    }

    fun purchaseSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            // subscriptionId starts as an empty string, so the null check rarely stops the call;
            // the emptiness check below is what blocks a purchase with no product chosen.
            val sId: String = subscriptionId.value ?: return@launch
            // Only null is rejected here; an empty token is still passed to the API.
            val pToken: String = purchaseToken.value ?: return@launch

            if (TextUtils.isEmpty(sId)) {
                return@launch
            } else {
                val result = apiRepository.purchaseSubscription(sId, pToken)
                if (result is Result.Success) {
                    // Rereads subscriptionId rather than using sId, so a change made while the
                    // request was running is what gets posted.
                    activeSubscriptionId.postValue(subscriptionId.value)
                    apiStatus.postValue(ApiStatus.API_SUCCESS)
                    // The repository flags are updated, but isSubscribe, isTrial and
                    // subscriptionType in this class keep their constructed values.
                    apiRepository.setSubscribe(true)
                    apiRepository.setSubscribeType("SUBSCRIBED")
                } else {
                    apiStatus.postValue(ApiStatus.API_FAILURE)
                }
            }
        }
    }

    private fun callActivePlanAPI() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiRepository.fetchActiveSubscription()
            if (result is Result.Success) {
                // Assumes the success payload is a SaveFirmwareInfo; any other type throws
                // ClassCastException inside the coroutine.
                with((result.data as SaveFirmwareInfo).data) {
                    // Missing fields become defaults, for example an absent daysLeft is passed as
                    // "0" and an absent type as "NON_SUBSCRIBE".
                    setSubscription(
                        hardwareTag ?: "",
                        subscriptionType ?: "NON_SUBSCRIBE",
                        subscriptionDetail?.daysLeft ?: "0",
                        subscriptionDetail?.androidSubscriptionID ?: "0"
                    )
                    activeDeviceType.postValue(deviceType)
                    // When subscriptionDetail is null, no detail or subscription ID is posted, so
                    // those fields keep their previous values.
                    subscriptionDetail?.let {
                        activeSubscriptionDetails.postValue(it)
                        if (subscriptionType == "SUBSCRIBED") {
                            // The inner it is the Android subscription ID, shadowing the detail; a
                            // null ID leaves both ID fields unchanged.
                            it.androidSubscriptionID?.let {
                                activeSubscriptionId.postValue(it)
                                subscriptionId.postValue(it)
                            }
                        } else {
                            activeSubscriptionId.postValue("")
                        }
                    }
                }
            }
        }
    }
}
