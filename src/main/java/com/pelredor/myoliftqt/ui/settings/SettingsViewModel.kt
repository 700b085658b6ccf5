/*
 * Backs the settings screen. On creation it loads the saved email from preferences and requests
 * global settings, publishing the contact details and shop URL through LiveData. Sign-out calls
 * the logout API and, only on success, clears the local session tables. Shop visits and account
 * deletion call the API without using the result.
 */
package com.pelredor.myoliftqt.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.GlobalSettingsResponse
import com.pelredor.myoliftqt.data.api.responses.Settings
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(val application: AppApplication, val apiRepository: ApiRepository,
                        val dbRepository: DBRepository?
) : BaseSessionViewModel(application,apiRepository,dbRepository) {
    private val settingsRVAdapter = SettingsRVAdapter(R.layout.item_settings) { position, value -> }
    private val mAppSharedPreferences: AppSharedPreferences =
        AppSharedPreferences(application.applicationContext)
    val email = MutableLiveData<String>("")
    val contactDetail = MutableLiveData<Settings>()
    val shopUrl = MutableLiveData<String>()
    val appVersion = MutableLiveData<String>("v 2.19 (67)")

    public var mCustomTabsOpened:Boolean = false

    init {
        AppUtility.debugLog(TAG, " init view model")
        // Falls back to an empty string when no email has been stored.
        email.value = mAppSharedPreferences.getStringValue("email","")
        // Property initializers run before this block, so the preferences object is ready here;
        // the settings fetch starts once per ViewModel instance.
        globalSettingsAPI()
    }

    fun signOutAPI(){
        viewModelScope.launch(Dispatchers.Main) {
            var result = apiRepository.logout()

            when (result) {
                is Result.Success<*> -> {
                    // Clear locally stored session data once the server logout succeeded
                    withContext(Dispatchers.IO) {
                        // Both deletions are skipped when dbRepository is null; on an error result
                        // nothing local is cleared.
                        dbRepository?.deleteSessionAllDetails()
                        dbRepository?.deleteAll()
                    }
                }
                is Result.Error -> {
                }
                else -> {}
            }
        }
    }

    private fun globalSettingsAPI(){
        // Runs on Main because the LiveData values are set with .value, which must happen on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            var result = apiRepository.fetchGlobalSettings()

            when (result) {
                is Result.Success<*> -> {
                    // The progress indicator is hidden only on success; on an error it is left as
                    // it was.
                    ProgressView.hideProgress()
                    // The cast throws if the success payload is some other type.
                    var response = (result.data as GlobalSettingsResponse)
                    contactDetail.value = response.data
                    shopUrl.value = response.data.myOShop
                }
                is Result.Error -> {
                }
                else -> {}
            }
        }
    }
    fun visitShop(){
        // Any result of the call is discarded.
        viewModelScope.launch {
           apiRepository.visitShop()
        }
    }
    fun deleteAccount(){
        viewModelScope.launch {
            apiRepository.deleteAccount()
        }
    }
}
