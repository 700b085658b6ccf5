/*
 * Loads the progress review questions when the view model is created, shows them through a list
 * adapter and keeps one chosen answer per question, with each question's first option chosen to
 * begin with. The adapter's selection callback replaces the answer for the tapped question.
 * Skipping or completing sends one save-treatment request with the session fields, which must be
 * set before either call. On success it marks the local session completed, may set the
 * subscription from the response, and posts the result to apiStatus.
 */
package com.pelredor.myoliftqt.ui.session.ui.postAssessment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.ProgressReview
import com.pelredor.myoliftqt.data.api.request.SaveTreatment
import com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option
import com.pelredor.myoliftqt.data.api.responses.session.PostAssessmentResponse
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostAssessmentViewModel(
    val application: AppApplication,
    val apiRepository: ApiRepository,
    private val dbRepo: DBRepository?
) : BaseSessionViewModel(application, apiRepository, dbRepo) {

    /**
     * The adapter's item position is used as an index into this list, so its order must match the
     * adapter's.
     */
    private val postAssessmentList = MutableLiveData<List<ReviewQuestionResponse.ReviewQuestion>>()
    /**
     * Holds at most one entry per question id, and it is sent as the treatment's progress review
     * set.
     */
    private val selectedProgressList = ArrayList<ProgressReview>()
    val isButtonEnable = MutableLiveData<Boolean>(true)

    var totalSpentTime: Long = 0

    val appSharedPreferences = AppSharedPreferences(application.applicationContext)
    /**
     * The option position is only logged; the answer is stored by the option's id.
     */
    val postAssessmentRVAdapter = PostAssessmentRVAdapter(R.layout.item_post_assessment) { itempos, option, pos ->
        AppUtility.debugLog(TAG, " selected option $option itempos $itempos optionPosition $pos")
        adapterOnChanged(itempos, option, pos)
    }

    init {

        // Runs at construction, and the questions arrive later from a coroutine.
        fetchProgressReviewQuestions()
    }
    private fun adapterOnChanged(itempos: Int, option: Option, optionPosition: Int) {
        try {
            // A question with a null id is matched as 0L. A position past the end of the list
            // throws, and the catch below logs it.
            val existingRecord =
                selectedProgressList.firstOrNull { it.progressQuestionId == (postAssessmentList.value?.get(itempos)?.id ?: 0L) }
            AppUtility.debugLog(TAG, "Option ${Gson().toJson(option)}")

            // Updating in place keeps the list at one entry per question. For example, picking
            // another option for the second of three questions changes that entry's response id,
            // so the size stays 3.
            if (existingRecord != null) {
                existingRecord.progressResponseId = option.id
            } else {
                val progressReview = ProgressReview()
                progressReview.progressQuestionId = postAssessmentList.value?.get(itempos)?.id
                progressReview.progressResponseId = option.id
                selectedProgressList.add(progressReview)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchProgressReviewQuestions(){
        viewModelScope.launch(Dispatchers.Main) {
            val response = apiRepository.fetchProgressReviewQuestions()
            // Only a successful result is handled, and any other result leaves the questions
            // unloaded.
            if (response is Result.Success) {
                ProgressView.hideProgress()
                val data = response.data.data?.reviewQuestionList
                AppUtility.debugLog(TAG, " data $data")
                data?.let {
                    postAssessmentList.postValue(it as List<ReviewQuestionResponse.ReviewQuestion>)
                    setAdapter(it)
                }
            }
        }
    }

    /**
     * Each question must have at least one option, because its first option is read as the default
     * answer.
     */
    private fun setAdapter(questionsList: List<ReviewQuestionResponse.ReviewQuestion>){
        postAssessmentRVAdapter.addQuestionList(questionsList)
        postAssessmentRVAdapter.notifyDataSetChanged()

        // Every question starts with its first option selected
        questionsList.forEachIndexed { index, questionItem ->
            val progressReview = ProgressReview()
            progressReview.progressQuestionId = questionItem.id
            progressReview.progressResponseId = questionItem.options[0].id
            selectedProgressList.add(progressReview)
        }
    }

    var apiResponse: PostAssessmentResponse.Data? = null

    val sId: MutableLiveData<Long> = MutableLiveData()
    val sType: MutableLiveData<String> = MutableLiveData()
    val startTime: MutableLiveData<String> = MutableLiveData()
    var sLogId: Long = 0
    var comingSection: Int = 0
    val apiStatus: MutableLiveData<RetrofitBuilder.ApiStatus> = MutableLiveData()

    private fun saveTreatment(isSkip: Boolean) {
        val saveTreatmentList  = ArrayList<SaveTreatment>()
        val saveTreatment = SaveTreatment()
        saveTreatment.sessionId = sId.value
        // A session log id of 0 is treated as unset, and then no log id is sent.
        if (sLogId != 0L){
            saveTreatment.sessionLogId = sLogId
        }
        saveTreatment.sessionType = sType.value
        saveTreatment.startTimestamp = startTime.value
        saveTreatment.spentTime = totalSpentTime
        // A skip still sends the session id, type, start time and spent time, but with an empty
        // answer set.
        saveTreatment.progressReviewResponseSet = if (isSkip){ ArrayList<ProgressReview>() }else{ selectedProgressList }
        saveTreatmentList.add(saveTreatment)
        viewModelScope.launch {
            val response = apiRepository.saveTreatmentSession(saveTreatmentList)
            if (response is Result.Success) {
                apiResponse = response.data.data
                ProgressView.hideProgress()
                // This runs in a separate IO coroutine, so API_SUCCESS can be posted before the
                // local update and the subscription step finish.
                viewModelScope.launch(Dispatchers.IO){
                    sId.value?.let {
                        dbRepo?.updateSessionStatus(
                            "Completed", totalSpentTime,
                            it)
                    }
                    apiResponse?.let { savedResponse ->
                        val hardwareTag = savedResponse.hardwareTag
                        val subscriptionType = savedResponse.subscriptionType
                        // The subscription is set only when the response has both a hardware tag
                        // and a subscription type. Missing days left become "0" and a missing plan
                        // id becomes an empty string.
                        if (hardwareTag != null && subscriptionType != null) {
                            val endDate = savedResponse.subscriptionDetail?.daysLeft ?: "0"
                            val planId = savedResponse.subscriptionDetail?.androidSubscriptionID ?: ""
                            setSubscription(hardwareTag, subscriptionType, endDate, planId)
                        }
                    }
                    }
                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
            } else {
                // Any result other than success posts API_FAILURE.
                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
            }
        }

    }

    fun skipTreatment() {
        isButtonEnable.postValue(false)
        saveTreatment(true)
    }

    fun completeTreatment() {
        // The request goes out only when exactly three answers are recorded. Otherwise
        // REVIEW_QUESTION_ERROR is posted and the button state is not changed.
        if (selectedProgressList.size > 0 && selectedProgressList.size == 3) {
            isButtonEnable.postValue(false)
            AppUtility.debugLog(TAG, " progress review ${Gson().toJson(selectedProgressList)}")
            saveTreatment(false)
        } else {
            apiStatus.postValue(RetrofitBuilder.ApiStatus.REVIEW_QUESTION_ERROR)
        }
    }
}
