/*
 * Loads session statistics from ApiRepository and exposes them to the stats screen as LiveData,
 * plus two adapters held by the view model. callStatsAPI runs the request in viewModelScope. On
 * success it hides the progress view, posts counts, photo URLs and visibility flags, and pushes
 * the graph and timeline lists into their adapters. Any other result changes nothing.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.responses.profile.stats.SessionStatsResponse
import com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsPhotoTimeline
import com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsProgressGraph
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * dbRepository may be null and is only forwarded to BaseSessionViewModel.
 */
class StatsViewModel(
    val application: AppApplication,
    val apiRepository: ApiRepository,
    dbRepository: DBRepository?
) : BaseSessionViewModel(application, apiRepository, dbRepository) {

    val noOfSession: MutableLiveData<Long?> = MutableLiveData()
    /**
     * Starts as an empty string; after a successful load it holds totalSpentTime, or "0m:0s" when
     * that is null.
     */
    val spentTime: MutableLiveData<String?> = MutableLiveData("")

    // stats before/after photos
    val beforeImage: MutableLiveData<String?> = MutableLiveData()
    val afterImage: MutableLiveData<String?> = MutableLiveData()


    /**
     * These flags start false, so the before/after images and share stay hidden until a load
     * succeeds.
     */
    val isImageBeforeVisible: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isShareVisible: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isImageAfterVisible: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isShowTimeLine: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * The adapters live in the view model, so they keep their data across configuration changes of
     * the screen that binds them.
     */
    val statsGraphPager2Adapter = StatsPager2Adapter(
        R.layout.item_stats_graph
    )
    val statGraphList: MutableLiveData<List<StatsProgressGraph>> = MutableLiveData()
    val statsPhotoTimelineList: MutableLiveData<List<StatsPhotoTimeline>> = MutableLiveData()
    val isShowPhotoTimeLineRV: MutableLiveData<Boolean?> = MutableLiveData(false)
    val statsPhotoTimeLineRVAdapter = PhotoTimeLineRVAdapter(R.layout.item_photo_time_line) {
        statsPhotoTimeline: StatsPhotoTimeline, position: Int ->

    }

    /**
     * postValue lets these be called from any thread; observers receive the value on the main
     * thread.
     */
    fun showTimeLineRV() {
        isShowPhotoTimeLineRV.postValue(true)
    }

    fun hideTimeLineRV() {
        isShowPhotoTimeLineRV.postValue(false)
    }

    fun callStatsAPI() {
        // Launched on Main; the repository call suspends rather than blocks, and viewModelScope
        // cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            when (val response = apiRepository.fetchSessionStatsTest()) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    // The cast assumes that Success carries a SessionStatsResponse for this call.
                    val sessionStatsResponse = response.data as SessionStatsResponse
                    val sessionStatsData = sessionStatsResponse.data
                    noOfSession.postValue(sessionStatsData.sessionStats.noOfSessions)
                    spentTime.postValue(sessionStatsData.sessionStats.totalSpentTime?: "0m:0s")
                    val statsBeforeAfterPhoto = sessionStatsData.statsBeforeAfterPhoto
                    // The before image is shown when its URL is non-empty; TextUtils.isEmpty
                    // treats null as empty.
                    isImageBeforeVisible.postValue(!TextUtils.isEmpty(statsBeforeAfterPhoto.beforePhoto))
                    beforeImage.postValue(statsBeforeAfterPhoto.beforePhoto)
                    isImageAfterVisible.postValue(!TextUtils.isEmpty(statsBeforeAfterPhoto.afterPhoto))
                    // Share needs at least one photo, while the timeline below needs both.
                    isShareVisible.postValue(!TextUtils.isEmpty(statsBeforeAfterPhoto.beforePhoto) || !TextUtils.isEmpty(statsBeforeAfterPhoto.afterPhoto))
                    afterImage.postValue(statsBeforeAfterPhoto.afterPhoto)
                    isShowTimeLine.postValue(!TextUtils.isEmpty(statsBeforeAfterPhoto.beforePhoto) && !TextUtils.isEmpty(statsBeforeAfterPhoto.afterPhoto))
                    // The list is both posted and passed to the adapter directly; the adapter does
                    // not observe statGraphList.
                    statGraphList.postValue(sessionStatsData.statsProgressGraph)
                    setAdapter(sessionStatsData.statsProgressGraph)
                    statsPhotoTimelineList.postValue(sessionStatsData.statsPhotoTimeline)
                    setPhotoAdapter(sessionStatsData.statsPhotoTimeline)
                }
                else -> {}
            }
        }
    }


    /**
     * Replaces the adapter's list and then refreshes all rows, because addStatsGraphList alone
     * does not notify.
     */
    private fun setAdapter(statsProgressGraph: List<StatsProgressGraph>) {
    statsGraphPager2Adapter.addStatsGraphList(statsProgressGraph)
    statsGraphPager2Adapter.notifyDataSetChanged()
}

    /**
     * Uses the same replace-then-notify order for the photo timeline adapter.
     */
    fun setPhotoAdapter(statsPhotoTimeline: List<StatsPhotoTimeline>) {
        statsPhotoTimeLineRVAdapter.addStatsPhotoTimelineList(statsPhotoTimeline)
        statsPhotoTimeLineRVAdapter.notifyDataSetChanged()
    }
}
