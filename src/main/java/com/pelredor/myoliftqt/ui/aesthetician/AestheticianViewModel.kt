package com.pelredor.myoliftqt.ui.aesthetician

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.AestheticiansRequest
import com.pelredor.myoliftqt.data.api.request.LikeAnExpert
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians
import com.pelredor.myoliftqt.data.api.responses.aestheticians.zoomLimit
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.ProgressView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The "talk to an expert" tab: the featured and full expert lists for the current search, filter
 * and sort, likes, and the user's scheduled Zoom call.
 */
class AestheticianViewModel(
    val application: AppApplication,
    val apiRepository: ApiRepository,
    dbRepository: DBRepository?
) : BaseSessionViewModel(application, apiRepository, dbRepository) {

    private val appSharedPreferences = AppSharedPreferences(application)

    /**
     * Location, search, filter and sort sent with every fetch.
     */
    val request = AestheticiansRequest()

    /**
     * Every expertise seen in the lists so far, offered by the filter dialog.
     */
    val expertiseOptions = sortedSetOf<String>()

    val apiCalled: MutableLiveData<Boolean> = MutableLiveData()
    val totalAestheticians: MutableLiveData<Long> = MutableLiveData()
    val isRecordAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val isFeaturedAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchText: MutableLiveData<String> = MutableLiveData("")
    val sortByDisplayText: MutableLiveData<String> = MutableLiveData()
    val filterBy: MutableLiveData<Boolean> = MutableLiveData(false)
    val isScheduledStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val joinButtonStatus: MutableLiveData<Boolean> = MutableLiveData(false)
    val zoomLimit: MutableLiveData<zoomLimit?> = MutableLiveData()

    /**
     * One-shot events for the fragment, which clears each after acting on it: a call, email or
     * website tap on an expert, and the meeting link to open.
     */
    val expertEvent: MutableLiveData<Pair<Aestheticians, EXPERT_EVENT>?> = MutableLiveData()
    val joinUrl: MutableLiveData<String?> = MutableLiveData()

    val featuredAdapter: AestheticianAdapter =
        AestheticianAdapter(R.layout.item_featured_aesthetician, EXPERT_TYPE.FEATURED) { expert, position, event ->
            onExpertClick(featuredAdapter, expert, position, event)
        }
    val expertAdapter: AestheticianAdapter =
        AestheticianAdapter(R.layout.item_aesthetician, EXPERT_TYPE.NORMAL) { expert, position, event ->
            onExpertClick(expertAdapter, expert, position, event)
        }

    private var searchJob: Job? = null

    fun fetchAestheticians() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = apiRepository.fetchAestheticianList(request)
            if (result is Result.Success) {
                ProgressView.hideProgress()
                val data = result.data.data
                featuredAdapter.addList(data.talkToAnFeaturedExpertList)
                featuredAdapter.notifyDataSetChanged()
                expertAdapter.addList(data.talkToAnExpertList)
                expertAdapter.notifyDataSetChanged()
                for (expert in data.talkToAnFeaturedExpertList + data.talkToAnExpertList) {
                    expert.expertise?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
                        ?.let { expertiseOptions.addAll(it) }
                }
                isFeaturedAvailable.value = data.talkToAnFeaturedExpertList.isNotEmpty()
                isRecordAvailable.value = data.talkToAnExpertList.isNotEmpty()
                totalAestheticians.value = data.totalEstheticians
                setZoomLimit(data.zoomLimit)
                apiCalled.value = true
            }
        }
    }

    /**
     * Fetches again once the text has stayed unchanged for SEARCH_DELAY ms.
     */
    fun search(text: String?) {
        // A pending search is cancelled even when the text is back to the current search.
        searchJob?.cancel()
        if ((text ?: "") == request.search) return
        searchJob = viewModelScope.launch {
            delay(SEARCH_DELAY)
            request.search = text ?: ""
            fetchAestheticians()
        }
    }

    fun applyFilter(radius: Int, expertise: List<String>) {
        request.radius = radius
        request.expertise = expertise
        filterBy.value = expertise.isNotEmpty() || radius != DEFAULT_RADIUS
        fetchAestheticians()
    }

    fun applySort(byDistance: Boolean, displayText: String) {
        request.trueDistanceOrFalseRating = byDistance
        sortByDisplayText.value = displayText
        fetchAestheticians()
    }

    /**
     * A call with status true is scheduled; it can be joined from five minutes before its start.
     * Without one, a call can be scheduled.
     */
    private fun setZoomLimit(limit: zoomLimit?) {
        zoomLimit.value = limit
        val scheduled = limit?.status == true
        isScheduledStatus.value = scheduled
        joinButtonStatus.value = if (limit != null && scheduled) {
            limit.joinUrl.isNotEmpty() && limit.startAt.isNotEmpty() &&
                System.currentTimeMillis() >= DOBUtils.timeConvertToLocalTimeMinusFive(limit.startAt)
        } else true
    }

    fun scheduleZoomCall() {
        viewModelScope.launch(Dispatchers.Main) {
            if (apiRepository.getScheduleZoomCall() is Result.Success) {
                ProgressView.hideProgress()
                // The refreshed list carries the new call's state.
                fetchAestheticians()
            }
        }
    }

    fun joinZoomCall() {
        val url = zoomLimit.value?.joinUrl ?: return
        viewModelScope.launch(Dispatchers.Main) {
            val result = apiRepository.fetchZoomJWTToken()
            if (result is Result.Success) {
                ProgressView.hideProgress()
                appSharedPreferences.putStringValue(AppSharedPreferences.JWT_TOKEN, result.data.idToken)
                joinUrl.value = url
            }
        }
    }

    /**
     * Likes and row taps are handled here; call, email and website go to the fragment.
     */
    private fun onExpertClick(adapter: AestheticianAdapter, expert: Aestheticians, position: Int, event: EXPERT_EVENT) {
        when (event) {
            EXPERT_EVENT.LIKE -> likeExpert(adapter, expert, position, true)
            EXPERT_EVENT.DISLIKE -> likeExpert(adapter, expert, position, false)
            EXPERT_EVENT.NOTHING, EXPERT_EVENT.EXPAND, EXPERT_EVENT.COLLAPSE ->
                if (expert.isExpand) adapter.collapseItem(position) else adapter.expandItem(position)
            else -> expertEvent.value = Pair(expert, event)
        }
    }

    /**
     * A dislike takes back the user's like; the count changes only when the user's own state does.
     */
    private fun likeExpert(adapter: AestheticianAdapter, expert: Aestheticians, position: Int, like: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (apiRepository.likeAnExpert(LikeAnExpert(expert.id, like)) is Result.Success) {
                ProgressView.hideProgress()
                if (expert.selfLike != like) {
                    expert.totalLikes += if (like) 1 else -1
                    expert.selfLike = like
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        private const val SEARCH_DELAY = 500L
        private const val DEFAULT_RADIUS = 5
    }
}
