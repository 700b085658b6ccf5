/*
 * Loads session history from ApiRepository as soon as it is created. It exposes the result through
 * LiveData flags and a date-keyed map, and also feeds a HistoryAdapter that it owns. isApiCalled
 * tells observers the request has finished. isHistoryFetched tells them it returned at least one
 * date.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory
import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistoryResponse
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.ProgressView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel(private val application: AppApplication, val apiRepository: ApiRepository, dbRepository: DBRepository?) : BaseSessionViewModel(
    application, apiRepository, dbRepository) {

    val historyList = MutableLiveData<LinkedHashMap<String, List<SessionHistory>>>()
    /**
     * Kept here so it lives as long as the ViewModel, which survives configuration changes.
     */
    val historyAdapter = HistoryAdapter(R.layout.item_header)
    val isHistoryFetched = MutableLiveData(false)
    val isApiCalled = MutableLiveData(false)


    /**
     * Resets the finished flag, then starts the request; fetchList has no other caller.
     */
    init {
        isApiCalled.postValue(false)
        fetchList()
    }

    fun getAppApplication(): AppApplication {
        return application
    }

    private fun fetchList() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = apiRepository.fetchHistory()
            if(result is Result.Success) {
                isApiCalled.postValue(true)
                ProgressView.hideProgress()
                val data = (result.data as SessionHistoryResponse).data
                historyList.postValue(data.sessionHistory)
                setAdapter(data.sessionHistory)
                // True only when the map has at least one date key; an empty map posts false.
                isHistoryFetched.postValue(data.sessionHistory.size>0)
            } else {
                // On failure the request is marked finished with no history, and historyList and
                // the adapter stay unchanged.
                isApiCalled.postValue(true)
                isHistoryFetched.postValue(false)
            }

        }
    }

    private fun setAdapter(sessionHistory: LinkedHashMap<String, List<SessionHistory>>) {
        historyAdapter.addHistoryList(sessionHistory)
        historyAdapter.notifyDataSetChanged()
    }

}
