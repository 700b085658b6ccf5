/*
 * Holds view-model state shared by subclasses: a network request state, device identity LiveData,
 * and subscription bookkeeping written through the API repository. getMobileDetail publishes
 * brand, model and OS release to LiveData and returns a multi-line device report. setSubscription
 * stores every incoming subscription value first, then derives the subscribed flag from the
 * hardware tag and type, and may post an update event.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Base class as a View Model with All Live data.
 * This lib Class help to manages UI related data in a lifecycle aware way.
 */
abstract class BaseSessionViewModel(application: AppApplication,
                                    apiRepository: ApiRepository, dbRepository: DBRepository?
) : AndroidViewModel(application){

    private val myRepository: ApiRepository = apiRepository
    val TAG: String = this::class.java.simpleName

    val state: MutableLiveData<ViewModelState> = MutableLiveData()
    val mobileBrandName = MutableLiveData<String>()
    val mobileModel = MutableLiveData<String>()
    val mobileOSVersion = MutableLiveData<String>()

    fun getMobileDetail(): String {
        // postValue lets this run off the main thread, but observers only see the new values after
        // a later main-thread dispatch.
        mobileBrandName.postValue(Build.BRAND)
        mobileModel.postValue(Build.MODEL)
        mobileOSVersion.postValue(Build.VERSION.RELEASE)
        // Each field follows a label that begins with a newline, and the Base line is always the
        // literal 1.
        val value = "Brand: " + Build.BRAND + " \nModel: "+ Build.MODEL + " \nID: "+ Build.ID +" \nSDK: " +
        Build.VERSION.SDK_INT +" \nManufacture: " + Build.MANUFACTURER + " \nBrand: " + Build.BRAND +
                " \nUser: " + Build.USER + " \nType: " + Build.TYPE + " \nBase: " + 1 + " \nIncremental: " + Build.VERSION.INCREMENTAL +
                " \nBoard: " + Build.BOARD + " \nHost: " + Build.HOST + " \nFingerPrint: " + Build.FINGERPRINT+ " \nVersion Code: "
        return value+ Build.VERSION.RELEASE
    }

    /**
     * No-op default that subclasses can override.
     */
    open fun clearAllSubscriptions() {}

    fun setSubscription(
        hardwareTag: String?,
        subscriptionType: String?,
        daysLeft: String,
        sId: String
    ) {
        // If either value is null, the method returns before anything is stored, including sId and
        // daysLeft.
        if (hardwareTag == null || subscriptionType == null)
            return

        // This is read before the setters below, so the comparison at the end sees the old type.
        val prevSubs = myRepository.subscriptionType()

        myRepository.setAndroidSubscriptionId(sId)
        myRepository.setHardwareTag(hardwareTag)
        myRepository.setSubscribeType(subscriptionType)
        myRepository.setSubscriptionDaysLeft(daysLeft)

        // For the US tag, only ALWAYS_FREE counts as subscribed. Any other tag keeps the stored
        // values but leaves the flag unchanged and posts no event.
        if (hardwareTag == "Pelredor-QT-US") {
            myRepository.setSubscribe(subscriptionType == "ALWAYS_FREE")
        }else if (hardwareTag == "Pelredor-QT-Base") {
            // For example, TRIAL maps to true and NON_SUBSCRIBE to false. Any unlisted type also
            // maps to false.
            val isSubscribed = when (subscriptionType) {
                "COMPENSATION_DAYS" -> true
                "ALWAYS_FREE" -> true
                "TRIAL" -> true
                "NON_SUBSCRIBE" -> false
                "SUBSCRIBED" -> true
                else -> false
            }
            myRepository.setSubscribe(isSubscribed)

            // The event is posted only for the Base tag when the type has changed, for example
            // from TRIAL to SUBSCRIBED.
            if (prevSubs != subscriptionType) {
                EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_SUBS))

            }
        }
    }
}
