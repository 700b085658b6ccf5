/*
 * Keeps the state for one custom or app-free-mode session screen. getSessionDetail loads the
 * stored session from the local database into LiveData fields, and the seek bar callback updates
 * durations and intensity. saveSession checks the input, sends it to the API, then writes the
 * session and its two waveform segments (LIFT and STRETCH) to the database under the id the server
 * returns. Call getSessionDetail first: it sets mSessionType and previousSession, and saveSession
 * uses these to pick the API call and to choose between insert and update. The network call runs
 * on Main, the database writes on IO, and the final state changes are switched back to Main.
 */
package com.pelredor.myoliftqt.ui.session.ui.all.custom

import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.request.CustomSessionRequest
import com.pelredor.myoliftqt.data.api.responses.session.CustomSessionResponse
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mActivity is used only to look up string resources for names and error messages.
 */
class CustomViewModel(
    val apiRepository: ApiRepository,
    val dbRepository: DBRepository?,
    val mActivity: FragmentActivity
) : BaseViewModel(apiRepository) {
    private val TAG = CustomViewModel::class.java.name

    val selectedApplicator = MutableLiveData<CustomSession.Applicator1>()
    /**
     * A position of -1 means nothing is selected yet. getSessionDetail replaces it with the index
     * of the stored applicator.
     */
    val selectedApplicatorPos = MutableLiveData<Int>(-1)
    val selectedWaveForm = MutableLiveData<CustomSession.Waveform>()
    val selectedWaveFormPos = MutableLiveData<Int>(-1)
    /**
     * Both durations start at 0, and saveSession rejects the input while both are still 0.
     */
    val selectedDuration = MutableLiveData<Int>(0)
    val selectedStretchDuration = MutableLiveData<Int>(0)
    val selectedIntensity = MutableLiveData<Int>(0)
    val customSessionName = MutableLiveData<String>()
    val previousSession = MutableLiveData<Session>()
    /**
     * Rebuilt on each successful save with exactly two entries, LIFT first and then STRETCH.
     */
    val segmentList = ArrayList<SessionDetail>()

    /**
     * isEdit is true when a stored session exists. isEditName starts as its inverse, becomes false
     * after a save and becomes true again through onEditName.
     */
    val isEdit = MutableLiveData(false)
    val isEditName = MutableLiveData(true)
    val apiStatus = MutableLiveData<RetrofitBuilder.ApiStatus>()
    val appFreeModeId = MutableLiveData<Long>(0)
    val selectedLowIntensity = MutableLiveData<Int>(100)
    val selectedHighIntensity = MutableLiveData<Int>(200)
    /**
     * A plain field read directly by saveSession, while myType mirrors it as LiveData for
     * observers.
     */
    var mSessionType = CustomSession.SessionType.CUSTOM
    val myType = MutableLiveData<CustomSession.SessionType>(CustomSession.SessionType.CUSTOM)

    init {
        // postValue sets the value asynchronously, so observers get the id after this block has
        // run.
        appFreeModeId.postValue(apiRepository.getAppFreeModeId())
    }

    /**
     * The comparison is case sensitive, so any type other than exactly "CUSTOM" (for example
     * "custom") selects APP_FREE_MODE.
     */
    fun getSessionDetail(type: String) {
        // This runs on the IO dispatcher, so every LiveData update here uses postValue rather than
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            mSessionType =
                if (type.equals("CUSTOM")) CustomSession.SessionType.CUSTOM else CustomSession.SessionType.APP_FREE_MODE
            myType.postValue(mSessionType)
            val session =
                if (mSessionType == CustomSession.SessionType.CUSTOM) dbRepository?.getCustomSession() else dbRepository?.getAppFreeModeSession()
            isEdit.postValue(session != null)
            isEditName.postValue(session == null)
            AppUtility.debugLog(TAG, " session " + Gson().toJson(session));
            if (session != null) { //edit mode
                previousSession.postValue(session)
                // In app-free mode the stored name is ignored and a fixed string resource is shown
                // in its place.
                customSessionName.postValue(if (mSessionType == CustomSession.SessionType.APP_FREE_MODE) mActivity.getString(
                    R.string.app_free_mode_btn_neutral
                ) else session.sessionName)
                // valueOf throws IllegalArgumentException if the stored applicator text is not
                // exactly the name of an enum constant.
                val applicatorOne = CustomSession.Applicator1.valueOf(session.applicator)
                // Enum constants are singletons, so this checked flag is shared by every other use
                // of the same constant.
                applicatorOne.isChecked = true;
                selectedApplicator.postValue(applicatorOne)
                // position of the last applicator matching the stored one, -1 if none
                var applicatorPos = -1
                CustomSession.Applicator1.values().forEachIndexed { index, applicator1 ->
                    if (session.applicator == applicator1.name) {
                        applicatorPos = index
                    }
                }
                selectedApplicatorPos.postValue(applicatorPos)
                selectedDuration.postValue(session.duration.toInt())
               selectedStretchDuration.postValue(session.stretchDuration.toInt())
                // saveSession writes the single intensity to both low and high, so restoring it
                // from lowIntensity gives back the saved value.
                selectedIntensity.postValue(session.lowIntensity.toInt())
                // Both branches post DB_FETCH_SUCCESS, so the screen goes on whether or not a
                // stored session was found.
                apiStatus.postValue(RetrofitBuilder.ApiStatus.DB_FETCH_SUCCESS)
            } else {
                apiStatus.postValue(RetrofitBuilder.ApiStatus.DB_FETCH_SUCCESS)

            }

        }
    }


    /**
     * fromUser is ignored, so changes made in code update the state just as user drags do. Seek
     * bars with other ids are ignored.
     */
    fun onSeekBarChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.seekBar ->
                setSelectedDuration(progress)
            R.id.seekBarStretch ->
                setSelectedStretchDuration(progress)
            R.id.seekBar_intensity ->
                setSelectedIntensity(progress)
        }
    }

    /**
     * These setters assign value directly, so they must run on the main thread, where SeekBar
     * callbacks are delivered.
     */
    private fun setSelectedIntensity(progress: Int) {
        selectedIntensity.value = progress
    }

    private fun setSelectedDuration(i: Int) {
        AppUtility.debugLog(TAG, " setSelectedDuration called ")
        selectedDuration.value = i
    }

    private fun setSelectedStretchDuration(i: Int) {
        AppUtility.debugLog(TAG, " setSelectedStretchDuration called ")
        selectedStretchDuration.value = i
    }

    /**
     * The checks run in order and the first failure shows its message. For example, " a " trims to
     * "a" of length 1 and gives err_custom_session_name_empty, while "" or only spaces gives
     * err_custom_session_name. The duration check fails only when both durations are 0.
     */
    fun saveSession(view: View) {
        if (mSessionType == CustomSession.SessionType.APP_FREE_MODE)
            // Forcing the resource name first means the name checks always pass in app-free mode.
            customSessionName.value = mActivity.getString(R.string.app_free_mode_btn_neutral)
        if (TextUtils.isEmpty(customSessionName.value?.trim())) {
            AppUtility.displayError(view, mActivity.getString(R.string.err_custom_session_name))
        } else if (!TextUtils.isEmpty(customSessionName.value?.trim()) && customSessionName.value?.trim()?.length!! > 0 && customSessionName.value?.trim()?.length!! < 2) {
            AppUtility.displayError(
                view,
                mActivity.getString(R.string.err_custom_session_name_empty)
            )
        } else if (selectedApplicator.value == null) {
            AppUtility.displayError(view, mActivity.getString(R.string.err_custom_applicator))
        }
        else if (selectedDuration.value==0 && selectedStretchDuration.value==0) {
            AppUtility.displayError(view, mActivity.getString(R.string.err_custom_duration))
        } else {
            AppUtility.debugLog(TAG," session " + selectedIntensity.value.toString());
            // The Session is built before the network call. Its sessionId is filled in only after
            // the server returns an id.
            val session = Session()
            session.sessionName = customSessionName.value.toString()
            session.lowIntensity = selectedIntensity.value?.toLong() ?: 0
            // One intensity value serves as both the low and the high value.
            session.highIntensity = selectedIntensity.value?.toLong() ?: 0
            session.applicator = selectedApplicator.value?.name ?: ""
            session.numberOfSteps = 1
            session.duration = selectedDuration.value?.toLong() ?: 0
            session.stretchDuration = selectedStretchDuration.value?.toLong() ?: 0
            session.sessionType = mSessionType

            val request = CustomSessionRequest()
            request.sessionName = customSessionName.value.toString()
            request.lowIntensityRange = selectedIntensity.value?.toLong() ?: 0
            request.highIntensityRange = selectedIntensity.value?.toLong() ?: 0
            // The request always sends the "LIFT" waveform, whatever waveform is selected.
            request.waveForm = "LIFT"
            request.applicator = selectedApplicator.value?.name ?: ""
            request.duration = selectedDuration.value?.toLong() ?: 0
            request.stretchDuration = selectedStretchDuration.value?.toLong() ?: 0


            viewModelScope.launch(Dispatchers.Main) {
                val responseId: Long?
                val response =
                    if (mSessionType == CustomSession.SessionType.CUSTOM) apiRepository.saveCustomSession(
                        request
                    ) else apiRepository.saveAppFreeModeSession(request)
                // Any result other than Success takes the else branch and posts API_FAILURE.
                if (response is Result.Success) {
                    ProgressView.hideProgress()
                    // The cast throws ClassCastException if the success payload is of any other
                    // type.
                    val data = response.data as CustomSessionResponse

                    // The id is read from the nested object for the current type. If it is null,
                    // the IO block below does nothing and apiStatus is not changed.
                    responseId =
                        if (mSessionType == CustomSession.SessionType.CUSTOM) data.data?.customSession?.id else data.data?.appFreeModeSession?.id
                    launch(Dispatchers.IO) {
                        if (responseId != null) {
                            session.sessionId = responseId
                            // Insert happens when no session was loaded or saved before. After a
                            // successful save, previousSession is set to this session, so the next
                            // save takes the update path.
                            if (previousSession.value == null) {
                                AppUtility.debugLog(TAG," insert session ");
                                dbRepository?.insertSession(session)
                                view.context?.getString(if (mSessionType == CustomSession.SessionType.CUSTOM) R.string.save_custom else R.string.save_app_free_mode)
                                    ?.let { AppUtility.displayError(view, it) }
                            } else {
                                AppUtility.debugLog(TAG," update session ");
                                dbRepository?.updateSession(session)

                                view.context?.getString(if (mSessionType == CustomSession.SessionType.CUSTOM) R.string.update_custom else R.string.update_app_free_mode)
                                    ?.let { AppUtility.displayError(view, it) }
                            }
                            // postValue is used because this code runs on IO.
                            isEditName.postValue(false)

                            if (mSessionType == CustomSession.SessionType.CUSTOM)
                                dbRepository?.updateCustomSessionId(responseId)
                            else
                                dbRepository?.updateAppFreeModeSessionId(responseId)

                            // Both segment rows use the server id, their own duration and
                            // NEXT_AUTO, so playback goes from LIFT to STRETCH on its own.
                            val sessionListDetailLift = SessionDetail()
                            sessionListDetailLift.waveForm = "LIFT"
                            sessionListDetailLift.sessionId = responseId
                            sessionListDetailLift.waveformSegmentDuration =
                                selectedDuration.value?.toLong() ?: 0
                            sessionListDetailLift.action = SegmentAction.NEXT_AUTO
                            val sessionListDetailStretch = SessionDetail()
                            sessionListDetailStretch.waveForm = "STRETCH"
                            sessionListDetailStretch.sessionId = responseId
                            sessionListDetailStretch.waveformSegmentDuration =
                                selectedStretchDuration.value?.toLong() ?: 0
                            sessionListDetailStretch.action = SegmentAction.NEXT_AUTO
                            // If no detail rows exist for this id, both rows are inserted at once.
                            // Otherwise each waveform is updated if present and inserted if
                            // missing.
                            val data = dbRepository?.getSessionDetail(responseId)
                            segmentList.clear()
                            segmentList.add(sessionListDetailLift)
                            segmentList.add(sessionListDetailStretch)
                            if (data != null) {
                                var detailByName = dbRepository?.getSessionDetail(
                                    responseId,
                                    "LIFT"
                                )
                                AppUtility.debugLog(TAG," selectedDuration "+selectedDuration.value.toString())
                                if (detailByName !=null)
                                    // Only the segment duration is updated here. The existing
                                    // row's other columns are left as they are.
                                    dbRepository?.updateSessionWaveformDuration(
                                        "LIFT",
                                        selectedDuration.value?.toLong() ?: 0,
                                        responseId
                                    )
                                    else
                                    dbRepository?.insertSessionDetail(sessionListDetailLift);
                                detailByName =
                                    dbRepository?.getSessionDetail(responseId, "STRETCH")
                                AppUtility.debugLog(TAG," selectedStretchDuration "+selectedStretchDuration.value.toString())
                                if (detailByName !=null)
                                    dbRepository?.updateSessionWaveformDuration(
                                        "STRETCH",
                                        selectedStretchDuration.value?.toLong() ?: 0,
                                        responseId
                                    )
                                else
                                    dbRepository?.insertSessionDetail(sessionListDetailStretch);
                                // The code switches back to Main so the final status and
                                // previousSession are set synchronously with value rather than
                                // postValue.
                                launch(Dispatchers.Main){
                                    apiStatus.value = RetrofitBuilder.ApiStatus.API_SUCCESS
                                    previousSession.value = session
                                }
                            } else{
                                dbRepository?.insertSessionDetails(segmentList)
                                launch(Dispatchers.Main){
                                    apiStatus.value = RetrofitBuilder.ApiStatus.API_SUCCESS
                                    previousSession.value = session
                                }
                            }
                        }
                    }

                } else {
                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
                }
            }
        }
    }

    /**
     * Lets the user edit the name again after a save has turned editing off.
     */
    fun onEditName() {
        isEditName.value = true
    }

}
