/*
 * Drives a user profile screen: it loads session progress, subscription details and reward-point
 * cash values through the API repository and exposes them as LiveData for the view to observe. At
 * construction it reads the stored reward points to set the redeem slider's range and asks for
 * their cash value. fetchSessionProgress fills the focus area, plan, level and session totals. The
 * seek bar handler clamps the chosen amount and asks for its cash value again, and
 * fetchRedeemCashValue redeems that amount, stores the new balance and refreshes the slider. Both
 * cash-value paths share manageGiftCard to show or hide the gift card fields.
 */
package com.pelredor.myoliftqt.ui.user.myProfile

import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.profile.FocusArea
import com.pelredor.myoliftqt.data.api.responses.profile.GiftCardBalance
import com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.RedeemEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.eventbus.VerifyEmailEvent
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.TimeZone

/**
 * Adds profile, reward and gift card state on top of the session state inherited from
 * BaseSessionViewModel, which receives the same application and repositories.
 */
class MyProfileViewModel(
    private val application: AppApplication,
    val apiRepository: ApiRepository,
    dbRepository: DBRepository?
) : BaseSessionViewModel(application, apiRepository, dbRepository) {
    /**
     * Sum of completed sessions across the basic, intermediate and advanced levels, set by
     * fetchSessionProgress.
     */
    val sessionCompleted = MutableLiveData(0)
    val selectedFocusArea = MutableLiveData<String>()
    /**
     * Starts at NONE until a progress response carries a focus area answer.
     */
    val selectedFocusAreaIcon = MutableLiveData(Category.FocusArea.NONE)
    val selectedFocusAreaObject = MutableLiveData<FocusArea>()
    /**
     * Becomes true only after a successful session progress response, so the view can tell loaded
     * data from defaults.
     */
    val apiCalled = MutableLiveData(false)
    val basicMicroCurrentResponse = MutableLiveData<MicroCurrentResponse>()
    val intermediateMicroCurrentResponse = MutableLiveData<MicroCurrentResponse>()
    val advanceMicroCurrentResponse = MutableLiveData<MicroCurrentResponse>()
    /**
     * 1, 2 or 3 for the highest level present in the last progress response; 0 until one arrives.
     */
    val currentLevel = MutableLiveData(0)
    val remainingSession = MutableLiveData(0)
    val rewardPoints = MutableLiveData(0)
    /**
     * Upper bound of the redeem slider, kept equal to the user's current reward points.
     */
    val maxProgress = MutableLiveData<Int>()
    /**
     * Points chosen for redemption; onStopTrackingTouch keeps it no higher than rewardPoints.
     */
    val redeemPoints = MutableLiveData(0)
    val appSharedPreferences: AppSharedPreferences =
        AppSharedPreferences(application.applicationContext)
    val cashPrice = MutableLiveData(0.00)
    val maxLevel = MutableLiveData(0)
    val isFrameVisible = MutableLiveData(false)
    val selectedPosition = MutableLiveData(0)
    val callVerifyEmail = MutableLiveData(false)
    val id = MutableLiveData<Int>()
    val balance = MutableLiveData<Double>()
    val currency = MutableLiveData<String>()
    val last_characters = MutableLiveData<String>()
    val expires_on = MutableLiveData<String>()
    /**
     * Seeded from preferences here and read again at the start of each fetchSessionProgress call.
     */
    val userName = MutableLiveData(appSharedPreferences.getStringValue("full_name", ""))
    val isVisibleGiftCard = MutableLiveData(false)
    val isEmailVerified = MutableLiveData(apiRepository.isVerifyShopifyEmail())

    /**
     * Reward range read at construction; minReward is set to 1 only when stored points are
     * positive, otherwise both stay 0.
     */
    var maxReward: Int = 0
    var minReward: Int = 0

    /**
     * Properties declared below this block, such as planName and onText, are initialized only
     * after it runs, so code called from here must not read them.
     */
    init {
        val pointValue = appSharedPreferences.getIntValue(AppSharedPreferences.REWARD_POINT, 0)
        // With points stored, for example 500, the slider max and the default redeem amount are
        // both 500 and the cash value of 500 is requested; otherwise the max is 0 and the cash
        // value of 0 is requested.
        if (pointValue > 0) {
            maxReward = pointValue
            maxProgress.postValue(maxReward)
            minReward = 1
            redeemPoints.postValue(maxReward)
            rewardPoints.postValue(maxReward)
            fetchCashValue(maxReward)
        } else {
            maxProgress.postValue(0)
            fetchCashValue(0)
        }

    }

    fun getApplicationRef(): AppApplication {
        return application
    }

    /**
     * Non-success results are ignored, so every LiveData keeps its previous value.
     */
    fun fetchSessionProgress() {
        userName.postValue(appSharedPreferences.getStringValue("full_name", ""))
        viewModelScope.launch {
            selectedPosition.postValue(0)
            val response = apiRepository.fetchSessionProgress()
            when (response) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    apiCalled.postValue(true)
                    val localResponse = response.data
                    selectedFocusAreaObject.postValue(localResponse.data.focusArea)
                    // Focus area fields are updated only when an answer is present; valueOf throws
                    // if the answer names no FocusArea constant.
                    localResponse.data.focusArea.answer?.let { it1 ->
                        val newFocusArea = Category.FocusArea.valueOf(it1)
                        selectedFocusAreaIcon.postValue(newFocusArea)
                        selectedFocusArea.postValue(
                            getApplicationRef().getString(
                                newFocusArea.value
                            )
                        )
                    }
                    val basic = localResponse.data.basic
                    val intermediate = localResponse.data.intermediate
                    val advance = localResponse.data.advance
                    planName.postValue(localResponse.data.subscriptionPlanName)
                    // Missing subscription details fall back to placeholder date, price, days-left
                    // and plan id values rather than skipping the update.
                    val endDate = localResponse.data.subscriptionDetail?.subscriptionEndDate ?: "0000-00-00"
                    var nextDate = DOBUtils.addOneDay(endDate, "yyyy-MM-dd", "MMM dd, yyyy")
                    val id = TimeZone.getDefault().getID()
                    AppUtility.debugLog(TAG, " time zone id" + id)
                    var dollar: String
                    // The currency symbol follows the device's default time zone id, not the
                    // subscription's currency.
                    if (id == "Asia/Kolkata") {
                        val rupiah = "₹"
                        dollar = rupiah
                    } else {
                        val rupiah = "$"
                        dollar = rupiah
                    }
                    val price = localResponse.data.subscriptionDetail?.androidPriceAmount ?: "00.00"
                    // Combines symbol, price, the localized onText and the reformatted end date; a
                    // price of 9.99 gives "$9.99 " followed by onText, a space and the date.
                    nextPaymentDate.postValue(dollar + price + " " + onText + " " + nextDate)
                    daysLeft.postValue(localResponse.data.subscriptionDetail?.daysLeft?: "0")
                    planId.postValue(localResponse.data.subscriptionDetail?.androidSubscriptionID?: "")
                    localResponse.data.userPhoto?.let {
                        // The image is stored and an UPDATE_IMAGE event is posted only when the
                        // URL differs from the stored one, so repeated loads do not raise the
                        // event again.
                        if (it != apiRepository.getUserImage()) {
                            apiRepository.setUserImage(it)
                            EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_IMAGE))
                        }
                    }
                    setSubscription(
                        localResponse.data.hardwareTag,
                        localResponse.data.subscriptionType,
                        localResponse.data.subscriptionDetail?.daysLeft?:"0",
                        localResponse.data.subscriptionDetail?.androidSubscriptionID?: "")
                    basicMicroCurrentResponse.postValue(basic)
                    intermediateMicroCurrentResponse.postValue(intermediate)
                    advanceMicroCurrentResponse.postValue(advance)
                    // The highest non-null level wins: if advance is present the level is 3
                    // whatever the other two hold.
                    when {
                        advance != null -> {
                            currentLevel.postValue(3)
                        }

                        intermediate != null -> {
                            currentLevel.postValue(2)
                        }

                        else -> {
                            currentLevel.postValue(1)
                        }
                    }
                    // Example: basic completed 10 and left 2, intermediate completed 4 and left 6,
                    // advance null gives 14 completed, 8 remaining and a maxLevel of 22.
                    val tempMaxLevel = (basic?.completedSession ?: 0).plus(
                        intermediate?.completedSession ?: 0
                    )
                    // These use value rather than postValue because maxLevel reads them on the
                    // next lines and a posted value would not yet be visible.
                    sessionCompleted.value =
                        (tempMaxLevel + (advance?.completedSession ?: 0))
                    remainingSession.value =
                        ((basic?.leftSession ?: 0).plus((intermediate?.leftSession ?: 0)) + (advance?.leftSession ?: 0))
                    maxLevel.value = sessionCompleted.value?.plus(remainingSession.value ?: 0)
                    AppUtility.debugLog(
                        TAG,
                        " completed " + (sessionCompleted.value) + " left " + (remainingSession.value) + " max " + maxLevel.value
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Any cash value request, including one made from init or from the seek bar, also refreshes
     * the gift card fields when the response has a balance; a missing balance leaves the card as
     * it was.
     */
    fun fetchCashValue(current: Int) {
        viewModelScope.launch {
            val response = apiRepository.fetchCashValue(current)
            when (response) {
                is Result.Success -> {
                    val cashValue = response.data
                    AppUtility.debugLog(
                        TAG,
                        " cash value response " + Gson().toJson(cashValue.data)
                    )
                    cashPrice.postValue(cashValue.data.cashValue)
                    if (cashValue.data.giftCardBalance != null) {
                        manageGiftCard(cashValue.data.giftCardBalance)
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Clamps the released slider position to the reward points. With 500 points, 650 becomes 500
     * while 300 stays 300; if rewardPoints is null, the test compares against 0 and the position
     * is kept.
     */
    fun onStopTrackingTouch(seekBar: SeekBar?) {
        var progress = seekBar?.progress ?: 0
        // Never redeem more than the available reward points
        progress = if (progress >= (rewardPoints.value ?: 0)) {
            rewardPoints.value ?: progress
        } else {
            progress
        }
        // Runs on every release, so each slider drag asks the server for the cash value of the new
        // amount.
        redeemPoints.postValue(progress)
        fetchCashValue(progress)
    }

    fun onSeekBarChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    /**
     * Redeems the current redeemPoints and brings the stored points, slider and cash price in line
     * with the server's reply.
     */
    fun fetchRedeemCashValue() {
        AppUtility.debugLog(TAG, " fetch redeem cash value called")
        viewModelScope.launch {
            AppUtility.debugLog(TAG, " redeemPoints.value " + redeemPoints.value)
            // This redeems the amount chosen on the slider. If redeemPoints is null, no request is
            // made and the when falls to else.
            val response = redeemPoints.value?.let { apiRepository.getRedeemCashValue(it) }
            when (response) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    val cashValue = response.data
                    // Persisting the new balance means the next ViewModel's init starts the slider
                    // from it.
                    appSharedPreferences.putIntValue(
                        AppSharedPreferences.REWARD_POINT,
                        cashValue.data.rewardPoint
                    )
                    val giftCardBalance = cashValue.data.giftCardBalance
                    rewardPoints.postValue(cashValue.data.rewardPoint)
                    // Reads the amount in effect before this update, so a chosen 300 with 200
                    // points left becomes 200.
                    redeemPoints.postValue(minOf(redeemPoints.value ?: 0, cashValue.data.rewardPoint))
                    cashPrice.postValue(cashValue.data.cashValue)
                    // The update event is posted one second later on the main thread rather than
                    // at once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        EventBus.getDefault().post(
                            VerifyEmailEvent(
                                RedeemEvent.UPDATE_REWARD_POINTS,
                                cashValue.data.message
                            )
                        )
                    }, 1000)
                    maxProgress.postValue(cashValue.data.rewardPoint)
                    manageGiftCard(giftCardBalance)
                }

                is Result.ErrorWithCode -> {
                    AppUtility.debugLog(TAG, " result error " + response.errorCode)
                    if (response.errorCode == RetrofitBuilder.ApiStatus.VERIFY_SHOPIFY_EMAIL.value) {
                        callVerifyEmail.postValue(true)
                    }
                }

                is Result.Error -> {
                    AppUtility.debugLog(TAG, " result error " + response.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Here, unlike in fetchCashValue, a null balance hides the card; a present one fills every
     * field and reformats expiry from yyyy-MM-dd to "MM - yyyy".
     */
    private fun manageGiftCard(giftCardBalance: GiftCardBalance?) {
        if (giftCardBalance != null) {
            isVisibleGiftCard.postValue(true)
            balance.postValue(giftCardBalance.balance)
            currency.postValue(giftCardBalance.currency)
            expires_on.postValue(
                DOBUtils.convertDateFormat(giftCardBalance.expires_on, "yyyy-MM-dd", "MM - yyyy")
            )
            last_characters.postValue(giftCardBalance.last_characters)
        } else {
            isVisibleGiftCard.postValue(false)
        }
    }

    /**
     * Read from the repository once, at construction.
     */
    var subscriptionType: String? = apiRepository.subscriptionType()
    var planName: MutableLiveData<String> = MutableLiveData("")
    var daysLeft: MutableLiveData<String> = MutableLiveData("0")
    var nextPaymentDate: MutableLiveData<String> = MutableLiveData("")
    var planId: MutableLiveData<String> = MutableLiveData("")
    /**
     * Localized word placed between the price and the date in nextPaymentDate.
     */
    val onText: String = application.getString(R.string.on_)


}
