/*
 * Drives the loading step after an assessment: it reads saved answers from shared preferences,
 * posts them to the API, then fetches the plan's sessions and writes them into the local database.
 * Progress goes out through loaderStatus and completion through apiStatus, both as integer codes
 * for an observer. fetchMySessionOffline must fill offlineSessionlist before saveDataAtLocal runs,
 * because saveDataAtLocal reads that LiveData and does nothing when it is null or empty. Once the
 * stored session count matches the fetched list size, preference flags are set, and cached
 * answers, counters and the cache directory are cleared.
 */
package com.pelredor.myoliftqt.ui.assesment.loader

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quariria.data.model.APISuccess
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.SaveQuestion
import com.pelredor.myoliftqt.data.api.request.SaveQuestionRequest
import com.pelredor.myoliftqt.data.api.responses.ErrorResponse
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoaderViewModel(
    val apiRepository: ApiRepository,
    val dbRepository: DBRepository?,
    val activity: FragmentActivity,
) :
    BaseViewModel(apiRepository) {


    /**
     * Phase codes set while work runs: 1 while saving answers, 2 while fetching sessions, 3 while
     * writing to the database. It takes the API failure value when a call returns an error.
     */
    val loaderStatus = MutableLiveData<Int>()
    /**
     * Completion codes: 5 when answers are saved, 6 when a non-empty session list is fetched, 7
     * when the stored session count matches the fetched list.
     */
    val apiStatus = MutableLiveData<Int>()
    private val mAppSharedPreferences: AppSharedPreferences = AppSharedPreferences(activity)
    /**
     * Holds the error body only when the save fails with the no-treatment-found code. It is reset
     * to null at the start of every error branch, so an earlier error is not carried into a later
     * failure.
     */
    var saveQuesErrorModel: ErrorResponse? = null
    val name = MutableLiveData<String>()
    /**
     * Filled by fetchMySessionOffline and read back by saveDataAtLocal, so the two calls share
     * their data through these LiveData values.
     */
    val offlineSessionlist = MutableLiveData<List<Session>>()
    val offlineSessionDetailList = MutableLiveData<List<SessionDetail>>()
    private val TAG = LoaderViewModel::class.java.name


    fun getAssessmentData() {

        AppUtility.debugLog(TAG, "getAssessmentData called")
        val fName: String? = mAppSharedPreferences.getStringValue(
            "full_name",
            ""
        )
        // Defaults to null, so a missing key and an empty string both skip the upload through
        // TextUtils.isEmpty.
        val questionData: String? =
            mAppSharedPreferences.getStringValue("assessment_answers", null)

        name.value = fName ?: ""


        if (!TextUtils.isEmpty(questionData)) {

            // Anonymous subclass keeps the array type for Gson
            val type = object : TypeToken<Array<SaveQuestion?>?>() {}.type
            val saveQuestionList: Array<SaveQuestion?>? = Gson().fromJson<Array<SaveQuestion?>>(
                questionData,
                type
            )
            // JSON that parses to null skips the upload without changing any status.
            if (fName != null && saveQuestionList != null) {
                this.callSaveQuestionnaires(fName, saveQuestionList)
            }

        }
    }


    fun callSaveQuestionnaires(name: String, saveQuestionList: Array<SaveQuestion?>) {
        viewModelScope.launch {

            // viewModelScope runs on the main dispatcher by default, so LiveData can be set
            // directly here.
            loaderStatus.value = 1

            val request = SaveQuestionRequest()
            request.userName = name
            // The cast only changes the static element type; the entries are copied into a new
            // ArrayList unchanged.
            @Suppress("UNCHECKED_CAST")
            request.questionnaireResponseDTOS = ArrayList(saveQuestionList.toList()) as ArrayList<SaveQuestion>

            // A result that is neither Success nor Error falls to the empty else branch and leaves
            // loaderStatus at 1.
            when (val result = apiRepository.saveQuestionnaireJson(request)) {
                is Result.Success -> {

                    ProgressView.hideProgress()
                    val response: APISuccess = result.data
                    AppUtility.showSnackBar(response.data?.message, activity)
                    apiStatus.value = 5

                }
                is Result.Error -> {
                    saveQuesErrorModel = null
                    result.exception.printStackTrace()
                    AppUtility.debugLog(
                        TAG,
                        " saveQuestionnaireJson errr " + result.exception.localizedMessage
                    )
                    val error: ErrorResponse? =
                        AppUtility.getApiErrorBodyCustomModelFromException(result.exception)
                    if (error != null) {
                        // Only this error code is kept for the observer; any other parsed error
                        // body is dropped.
                        when (error.error) {
                            RetrofitBuilder.ApiFailureErrorCodes.NO_TREATMENT_FOUND.value -> {
                                saveQuesErrorModel = error
                            }
                        }
                    }
                    // Posted for every error, whether or not an error body could be parsed.
                    loaderStatus.value = RetrofitBuilder.ApiStatus.API_FAILURE.value

                }
                else -> {}
            }
        }
    }


     fun fetchMySessionOffline() {
        viewModelScope.launch {
            loaderStatus.value = 2
            when (val result = apiRepository.fetchMyPlanSessions()) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    val sessionList = result.data.sessionList
                    val detailSessionList = result.data.detailSessionList

                    AppUtility.debugLog(TAG, " array size " + sessionList.size)

                    // An empty session list posts nothing, neither 6 nor a failure status, so an
                    // observer gets no further signal.
                    if(sessionList.isNotEmpty()) {
                        offlineSessionlist.value = sessionList

                        // The detail list is replaced only when it is non-empty, so a value from
                        // an earlier fetch can remain.
                        if (detailSessionList.isNotEmpty()) {
                            offlineSessionDetailList.value = detailSessionList
                        }

                        apiStatus.value = 6
                    }
                }
                else -> {
                    AppUtility.debugLog(TAG," Error in fetch my session offline ")
                    // Other non-success results are only logged, and loaderStatus stays at 2.
                    if (result is Result.Error) {
                        result.exception.printStackTrace()
                        AppUtility.debugLog(
                            TAG,
                            " Result is exception " + result.exception.localizedMessage
                        )
                        loaderStatus.value = RetrofitBuilder.ApiStatus.API_FAILURE.value
                    }
                }
            }
        }
    }

    fun saveDataAtLocal() {
        val sessionList = offlineSessionlist.value
        val detailSessionList = offlineSessionDetailList.value

        AppUtility.debugLog(TAG, " api after array size " + sessionList?.size + " detailArray " + detailSessionList?.size)


        if (sessionList != null) {
            if (sessionList.isNotEmpty()) {

                loaderStatus.value = 3
                AppUtility.debugLog(TAG, " api after array size " + sessionList.size)
                // Captured as a non-null local for use inside the IO coroutine.
                val thisList = sessionList

                // Database work runs on the IO dispatcher. If dbRepository is null, every call is
                // skipped and listSize becomes 0, so the match check below always fails for a
                // non-empty list.
                viewModelScope.launch(Dispatchers.IO) {

                    dbRepository?.deleteAll()
                    dbRepository?.insertSessions(thisList)

                    val listSize = dbRepository?.getSessionCount() ?: 0L

                    // Also runs when detailSessionList is null; in that case nothing is inserted
                    // after the delete.
                    dbRepository?.deleteSessionAllDetails()
                    if (detailSessionList != null) {
                        dbRepository?.insertSessionDetails(detailSessionList)
                    }

                    val detailSessionSize = dbRepository?.getSessionDetailCount() ?: 0L

                    AppUtility.debugLog(
                        TAG,
                        " db after array size " + listSize + " detail count " + detailSessionSize
                    )
                    // Only the session count gates completion; the detail count is just logged.
                    // Example: if 12 sessions are fetched and 12 rows are counted, the flags are
                    // set. If 11 rows are counted, nothing more happens and no status is posted.
                    if (thisList.size.toLong() == listSize) {

                        mAppSharedPreferences.putBooleanValue(
                            AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
                            true
                        )

                        mAppSharedPreferences.putBooleanValue(
                            AppSharedPreferences.ALL_SESSION_SAVED,
                            true
                        )
                        mAppSharedPreferences.putStringValue(
                            AppSharedPreferences.USER_IMAGE,
                            null
                        )
                        // LiveData.value must be set on the main thread, so this hop is needed
                        // from the IO coroutine. The remaining cleanup goes on without waiting for
                        // it.
                        launch(Dispatchers.Main) {
                            apiStatus.value = 7
                        }
                        mAppSharedPreferences.putStringValue(
                            "assessment_answers",
                            null
                        )
                        apiRepository.setAppFreeModeId(0)
                        apiRepository.setSessionCount(0)
                        apiRepository.setUpdatedSessionTime("")
                        deleteCache(activity.applicationContext)
                    }
                }
            }
        }

    }


    /**
     * Any exception while deleting is only printed, and the caller is not told.
     */
    fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            AppUtility.deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
