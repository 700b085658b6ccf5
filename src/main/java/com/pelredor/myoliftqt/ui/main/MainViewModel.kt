/*
 * Runs a skin assessment questionnaire that spans several screens. It loads the questions from the
 * API, exposes each screen's question text, options and current answer as LiveData, and checks and
 * records the answer of the screen named by currentView. Before the assessment is complete,
 * answers go into the eight-slot saveQuestionList, which is stored as JSON in shared preferences
 * and read back in init. After completion, most screens send their single answer straight to the
 * profile endpoints. fetchQuestionnaire fills the goal, personal and skin lists and then calls
 * manageSkin, manageGoal and managePersonal, and manageGoal finishes by restoring saved answers
 * through manageSavedAssessment. Network outcomes reach the screens through apiStatus.
 */
package com.pelredor.myoliftqt.ui.main

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quariria.data.model.APISuccess
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.request.FocusAreaRequest
import com.pelredor.myoliftqt.data.api.request.NameRequest
import com.pelredor.myoliftqt.data.api.request.SaveQuestion
import com.pelredor.myoliftqt.data.api.responses.ErrorResponse
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category.Screen
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Goal
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Personal
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Skin
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel
import com.pelredor.myoliftqt.ui.assesment.adapter.SkinGoalRVAdapter
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.ProgressView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * apiRepository handles every network call and is also passed to BaseViewModel. mContext supplies
 * string resources, the preferences store and snackbar hosting.
 */
class MainViewModel constructor(
    private val apiRepository: ApiRepository,
    val mContext: FragmentActivity
) : BaseViewModel(apiRepository) {

    private val TAG: String = MainViewModel::class.java.name

    /**
     * Filled by fetchQuestionnaire. checkValidation treats position 0 as the multiple-choice skin
     * goals and position 1 as the focus area when it takes question ids from this list.
     */
    val goalsList = MutableLiveData<List<Goal>>()
    /**
     * checkValidation reads position 0 as the date question, 1 as water and 2 as weight, so the
     * server order must match.
     */
    val personalsList = MutableLiveData<List<Personal>>()
    /**
     * Positions are read as 0 for the skin-type bubble, 1 for the microcurrent tab and 2 for the
     * skin-condition bubble, both here and in manageSavedAssessment.
     */
    val skinList = MutableLiveData<List<Skin>>()
    /**
     * Observed by the screens. Every network method posts API_SUCCESS or API_FAILURE here, and
     * navigation requests use MOVE_TO_FRAGMENT or MOVE_TO_SHARE_PHOTO.
     */
    val apiStatus = MutableLiveData<ApiStatus>()
    val isAssessmentToolbar = MutableLiveData<Boolean>(false)
    val isAssessmentGroup = MutableLiveData<Boolean>(false)
    val isContinue = MutableLiveData<Boolean>(false)
    val isQuestionVisible = MutableLiveData(false)
    val nameQuestion = MutableLiveData("")
    val name = MutableLiveData("")
    val skinGoalOptionList = MutableLiveData<List<Option>>()
    /**
     * Holds the checked goal option ids joined by commas, for example "3,5". An empty string means
     * nothing is chosen, and the GOAL_SKIN validation rejects that.
     */
    val selectedSkinGoals = MutableLiveData("")
    private val skinGoalQuestion = MutableLiveData<String>()
    val focusAreaQuestion = MutableLiveData<String>()
    private val focusAreaOptionList = MutableLiveData<List<Option>>()
    private val personalDateQuestion = MutableLiveData<String>()
    val personalWaterQuestion = MutableLiveData<String>()
    private val personalWeightQuestion = MutableLiveData<String>()
    private val skinTypeQuestion = MutableLiveData<String>()
    private val skinConditionQuestion = MutableLiveData<String>()
    val skinMicroCurrentQuestion = MutableLiveData<String>()
    /**
     * Decides which branch of checkValidation runs, and updateUserProfile reads it to spot the
     * date screen.
     */
    var currentView = MutableLiveData<Screen>()

    /**
     * NONE marks that no area is picked yet, and GOAL_FOCUS validation refuses to continue while
     * it is NONE.
     */
    var selectedFocusArea = MutableLiveData(Category.FocusArea.NONE)

    val selectedMonth = MutableLiveData<Int>()
    val selectedYear = MutableLiveData<Int>()
    /**
     * Starts at 150, so the weight screen always has a value, and its validation always passes.
     */
    var selectedWeight = MutableLiveData(150)

    var notifyGoal = MutableLiveData<Int>()
    /**
     * increaseWater and decreaseWater keep this within MIN_WATER..MAX_WATER. Because it starts at
     * MIN_WATER, a count of 0 is treated as unanswered.
     */
    var updateWater = MutableLiveData(MIN_WATER)
    var skinMicroCurrentOptions = MutableLiveData<List<Option>>()
    var selectedMicroCurrent = MutableLiveData<Option?>(null)
    /**
     * Index into skinMicroCurrentOptions. Restoring a saved answer can set it to -1 when no option
     * id matches.
     */
    var selectedMicroCurrentPosition = MutableLiveData(0)

    /**
     * Sum of the three section sizes reported by the server, with a missing size counted as 0. For
     * example 2 + 3 + 3 gives 8.
     */
    var totalViewCount = 0
    /**
     * Read once in init. When true, validation sends answers to the profile endpoints instead of
     * storing them in saveQuestionList.
     */
    var isAssessmentCompleted = false
    var mAppSharedPreferences = AppSharedPreferences(mContext)
    var dateOfBirth = MutableLiveData("")
    var selectedSkinType = MutableLiveData<Option?>(null)
    var selectedSkinCondition = MutableLiveData<Option?>(null)
    val capturedPhoto = MutableLiveData<String>()
    /**
     * Fixed slots: 0 skin goals, 1 focus area, 2 date of birth, 3 water, 4 weight, 5 skin type, 6
     * microcurrent, 7 skin condition. Unanswered slots stay null.
     */
    var saveQuestionList: Array<SaveQuestion?> = arrayOfNulls(8)
    var minYear = MutableLiveData("")
    var maxYear = MutableLiveData("")
    val updateBubbleList = MutableLiveData<List<Option>>()
    val updateTitle = MutableLiveData<String>()
    val isUpdateTitle = MutableLiveData(false)
    /**
     * Question id that updateUserProfile sends with the answer. It must be set before
     * checkValidation runs on a screen that updates the profile.
     */
    var updateQuestionId = 0
    /**
     * Answer of the UPDATE_BUBBLE screen. Validation fails while it is null.
     */
    val updateBubbleSkin = MutableLiveData<Option?>(null)
    val isVisibleAccessoriesMsg = MutableLiveData(false)
    var imageResponse: APISuccess.Data? = null
    /**
     * Written only by updateFocusArea, and kept only for the NO_TREATMENT_FOUND error code.
     */
    var apiErrorRespModel: ErrorResponse? = null
    /**
     * Each row click goes to adapterOnclick with the row position, which keeps selectedSkinGoals
     * in step with the checked options.
     */
    var skinGoalRVAdapter = SkinGoalRVAdapter(R.layout.item_skin_goal) { _, position ->
        adapterOnclick(position)
    }
    var comingFrom: Int? = null

    init {
        isAssessmentCompleted =
            mAppSharedPreferences.getBooleanValue(AppSharedPreferences.IS_ASSESSMENT_COMPLETE, false)
        // The questionnaire is loaded when the assessment is not finished, or when the device
        // language differs from the language of the last successful fetch, so the question texts
        // match the current language.
        if (!isAssessmentCompleted || apiRepository.getSessionLanguage() != apiRepository.getDeviceLanguage())
            fetchQuestionnaire()

        val name = mAppSharedPreferences.getStringValue("full_name", "")
        // The trimmed name is shown, but the question text below is chosen from the untrimmed
        // stored value, so a name made only of spaces still gets the would_you_like text.
        this.name.value = name?.trim() ?: ""
        val txt =
            if (TextUtils.isEmpty(name)) R.string.whats_your_name else R.string.would_you_like
        nameQuestion.value = mContext.getString(txt)

        val jsonTxt: String? =
            mAppSharedPreferences.getStringValue("assessment_answers", null)
        // Restores answers saved by earlier checkValidation calls. The parsed array replaces the
        // empty eight-slot one, and checkValidation writes slots 0 to 7, so the stored array is
        // expected to hold eight entries, as arrays written by this class do.
        if (!TextUtils.isEmpty(jsonTxt)) {
            val listType = object : TypeToken<Array<SaveQuestion?>?>() {}.type
            saveQuestionList = Gson().fromJson(jsonTxt, listType)
        }
    }

    /**
     * Adds the options to the adapter and redraws the whole list. manageGoal calls it with fresh
     * options, and manageSavedAssessment calls it again after changing their checked flags.
     */
    fun setAdapter(_optionList: List<Option>) {
        skinGoalRVAdapter.addOptionList(_optionList)
        skinGoalRVAdapter.notifyDataSetChanged()
    }

    fun getSkinGoalAdapter(): SkinGoalRVAdapter {
        return skinGoalRVAdapter
    }

    /**
     * area is a position in Category.FocusArea.values(), and a position outside that array throws.
     * Positions 6 to 8 turn on the accessories message; any other position turns it off.
     */
    fun setSelectedFocusArea(area: Int) {
        selectedFocusArea.postValue(Category.FocusArea.values()[area])
        AppUtility.debugLog(TAG, " selected focus Area ${Category.FocusArea.values()[area]}")
        isVisibleAccessoriesMsg.postValue(area in 6..8)
    }

    /**
     * Copies saved answers back into the selection fields. Each saved entry is matched by
     * questionId against the goal, personal and skin lists, so it only takes effect after
     * fetchQuestionnaire has set those lists.
     */
    fun manageSavedAssessment() {
        if (saveQuestionList.isNotEmpty()) {
            // The first bubble answer is the skin type, the next one the skin condition
            var ctr = 0
            for (i in saveQuestionList.indices) {

                AppUtility.debugLog(
                    TAG,
                    " que ${saveQuestionList[i]?.questionId} ans ${saveQuestionList[i]?.response}"
                )
                saveQuestionList[i]?.let { question ->
                    val goals = goalsList.value?.find {
                        it.id == question.questionId
                    }
                    val personal = personalsList.value?.find {
                        it.id == question.questionId
                    }
                    val skin = skinList.value?.find {
                        it.id == question.questionId
                    }
                    AppUtility.debugLog(
                        TAG,
                        " personale $personal qid ${question.questionId}"
                    )
                    if (goals != null) {
                        // For a MULTIPLE goal, "3,5" checks options 3 and 5 through
                        // updateSkinGoalList and leaves the others as they are. A single id such
                        // as "3" checks option 3 and unchecks every other option.
                        question.response?.also { response ->
                            if (goals.type == Category.Type.MULTIPLE.value) {
                                AppUtility.debugLog(TAG, " goals  ${goals.type} ")
                                selectedSkinGoals.value = response
                                if (response.contains(",")) {
                                    for (_spl in response.split(",")) {
                                        AppUtility.debugLog(TAG, " goals _spl $_spl ")
                                        updateSkinGoalList(_spl.toInt())
                                    }
                                } else {
                                    skinGoalOptionList.value?.forEach { optionData ->
                                        optionData.isChecked = optionData.id == response.toInt()
                                    }
                                }
                                skinGoalOptionList.value?.forEach { optionData ->
                                    AppUtility.debugLog(
                                        TAG,
                                        " goals  ${optionData.id}  checked ${optionData.isChecked}"
                                    )
                                }
                                // Pushes the updated options into the adapter so the restored
                                // checks are drawn.
                                skinGoalOptionList.value?.also(::setAdapter)
                            } else if (goals.type == Category.Type.FACE.value) {
                                AppUtility.debugLog(TAG, " goals  ${goals.type} ")
                                question.response?.also {
                                    // The response is the enum name stored by the GOAL_FOCUS
                                    // validation. valueOf throws for a name that is not a
                                    // FocusArea constant.
                                    selectedFocusArea.value = Category.FocusArea.valueOf(it)
                                }
                            }
                        }
                    }

                    if (personal != null) {
                        AppUtility.debugLog(
                            TAG,
                            " per ${personal.type} ${question.response}"
                        )
                        question.response?.also { response ->
                            AppUtility.debugLog(
                                TAG,
                                " per  1 ${personal.type} $response"
                            )
                            // The date is stored as year, then month, joined by "-". For example
                            // "1990-05" gives selectedYear 1990 and selectedMonth 5, and a value
                            // without "-" makes get(1) throw.
                            if (personal.type == Category.Type.DATE.value) {
                                dateOfBirth.value = question.response
                                dateOfBirth.value?.split("-")
                                    .also {
                                        selectedYear.value = it?.get(0)?.toInt()
                                        selectedMonth.value = it?.get(1)?.toInt()
                                    }
                            } else if (personal.type == Category.Type.WATER.value) {
                                // Water and weight answers are stored as plain integers, so toInt
                                // turns them straight back into the counter values.
                                updateWater.value = response.toInt()
                                AppUtility.debugLog(TAG, " per ${personal.type}")
                            } else if (personal.type == Category.Type.WEIGHT.value) {
                                selectedWeight.value = response.toInt()
                                AppUtility.debugLog(TAG, " per ${personal.type} ")
                            }
                        }
                    }

                    if (skin != null) {
                        question.response?.also { response ->
                            when (skin.type) {
                                Category.Type.BUBBLE.value -> {
                                    AppUtility.debugLog(
                                        TAG,
                                        "skin ${skin.type} $response bubble count $ctr"
                                    )
                                    // Bubble options are looked up in skinList positions 0 and 2,
                                    // not in the matched entry, matching the positions used when
                                    // these answers were saved.
                                    if (ctr == 0) {
                                        selectedSkinType.value =
                                            skinList.value?.get(0)?.options?.firstOrNull {
                                                it.id == response.toInt()
                                            }
                                        AppUtility.debugLog(
                                            TAG,
                                            "skin ${skin.type} $response selectedSkinType.value ${selectedSkinType.value}"
                                        )

                                    } else {
                                        selectedSkinCondition.value =
                                            skinList.value?.get(2)?.options?.firstOrNull {
                                                it.id == response.toInt()
                                            }
                                        AppUtility.debugLog(
                                            TAG,
                                            "skin ${skin.type} $response selectedSkinCondition.value ${selectedSkinCondition.value}"
                                        )
                                        ctr = 0
                                    }
                                    ctr++
                                }

                                Category.Type.TAB.value -> {
                                    AppUtility.debugLog(
                                        TAG,
                                        "skin ${skin.type} $response skinMicroCurrentOptions.value ${skinMicroCurrentOptions.value}"
                                    )
                                    // Uses the options that manageSkin has already set. If none
                                    // matches, selectedMicroCurrent becomes null and indexOf
                                    // returns -1, which is then stored as the position.
                                    selectedMicroCurrent.value =
                                        skinMicroCurrentOptions.value?.firstOrNull {
                                            it.id == response.toInt()
                                        }
                                    AppUtility.debugLog(
                                        TAG,
                                        "skin ${skin.type} $response ${selectedMicroCurrent.value}"
                                    )
                                    skinMicroCurrentOptions.value?.indexOf(selectedMicroCurrent.value)
                                        .also {
                                            AppUtility.debugLog(
                                                TAG,
                                                " indexxx $it"
                                            )
                                            it?.let { selectedMicroCurrentPosition.value = it }
                                        }
                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Only sets isChecked to true. An id with no matching option is ignored, and other options
     * keep their state.
     */
    fun updateSkinGoalList(_spl: Int) {
        AppUtility.debugLog(TAG, " update skin id $_spl")
        skinGoalOptionList.value?.find { it.id == _spl }
            .apply {
                this?.isChecked = true
            }
    }

    /**
     * Falls back to the stored full name only while the field is empty, and posts it, so observers
     * see the change later.
     */
    fun setName() {
        if (TextUtils.isEmpty(name.value)) {
            name.postValue(
                mAppSharedPreferences.getStringValue(
                    "full_name",
                    ""
                ) ?: ""
            )
        }
    }

    /**
     * The row is redrawn, its position is posted to notifyGoal, and the selected id string is
     * rebuilt from all checked options.
     */
    private fun adapterOnclick(position: Int) {
        skinGoalRVAdapter.notifyItemChanged(position)
        notifyGoal.postValue(position)
        setSelectSkinIds()
    }

    /**
     * Joins the ids of checked options, so checked ids 2 and 7 give "2,7" and no checked options
     * give "". The posted value is null if the option list itself is null.
     */
    fun setSelectSkinIds() {
        selectedSkinGoals.postValue(
            skinGoalOptionList.value?.filter { it.isChecked }?.joinToString(",") { it.id.toString() }
        )
    }

    /**
     * Runs on viewModelScope. On success it hides the progress view and records the device
     * language as the session language, which init compares on the next start. Failures post
     * API_FAILURE and leave the lists unchanged.
     */
    fun fetchQuestionnaire() {
        viewModelScope.launch {
            when (val response = apiRepository.fetchQuestionnaire()) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    apiRepository.setSessionLanguage(apiRepository.getDeviceLanguage())
                    response.data.data?.apply {
                        totalViewCount =
                            (goalsSize ?: 0) + (personalSize ?: 0) + (skinSize ?: 0)
                        // The lists are set synchronously with value, not posted, because
                        // manageSavedAssessment reads them within this same call through
                        // manageGoal.
                        goalsList.value = goals
                        personalsList.value = personal
                        skinList.value = skin
                        apiStatus.postValue(ApiStatus.API_SUCCESS)
                        // manageSkin goes first, so the microcurrent options are set when
                        // manageGoal restores the saved answers.
                        manageSkin(skinSize, skin)
                        manageGoal(goalsSize, goals)
                        managePersonal(personalSize, personal)
                    }
                }
                else -> {
                    apiStatus.postValue(ApiStatus.API_FAILURE)
                }
            }
        }

    }

    /**
     * Posts the skin question texts. ctr counts every skin entry, not just bubbles, so the
     * skin-type text is set only when the first entry is a BUBBLE, and any later bubble sets the
     * condition text.
     */
    private fun manageSkin(skinSize: Int?, skin: List<Skin>?) {
        skinSize?.also {
            var ctr = 0
            skin?.forEach {
                val question = it.question.orEmpty()
                when (it.type) {
                    Category.Type.BUBBLE.value -> {
                        if (ctr == 0) {
                            skinTypeQuestion.postValue(question)
                        } else {
                            skinConditionQuestion.postValue(question)
                        }
                    }
                    Category.Type.TAB.value -> {
                        skinMicroCurrentQuestion.postValue(question)
                        // Set synchronously so the options are in place when manageSavedAssessment
                        // looks up a saved microcurrent answer.
                        skinMicroCurrentOptions.value = it.options
                    }
                }
                ctr++
            }
        }
    }

    /**
     * Posts the date, weight and water question texts by type. Nothing happens when the size or
     * the list is null, and other types are skipped.
     */
    private fun managePersonal(personalSize: Int?, personalList: List<Personal>?) {
        personalSize?.also {
            personalList?.forEach {
                val question = it.question.orEmpty()
                when (it.type) {
                    Category.Type.DATE.value -> {
                        personalDateQuestion.postValue(question)
                    }
                    Category.Type.WEIGHT.value -> {
                        personalWeightQuestion.postValue(question)
                    }
                    Category.Type.WATER.value -> {
                        personalWaterQuestion.postValue(question)
                    }
                }
            }
        }
    }

    /**
     * Publishes the goal question texts and options, then restores saved answers. The restore is
     * skipped when the size or the goal list is null, so a questionnaire without goals never
     * restores any saved answers.
     */
    private fun manageGoal(goalsSize: Int?, goals: List<Goal>?) {
        goalsSize?.also {
            if (goals != null) {
                goals.forEach {
                    val question = it.question.orEmpty()
                    val options = it.options
                    when (it.type) {
                        Category.Type.MULTIPLE.value -> {
                            skinGoalQuestion.postValue(question)
                            options?.also {
                                // The options are set synchronously and handed to the adapter, so
                                // manageSavedAssessment changes the same Option objects the
                                // adapter shows.
                                skinGoalOptionList.value = it
                                setAdapter(it)
                            }
                        }
                        Category.Type.FACE.value -> {
                            focusAreaQuestion.postValue(question)
                            options?.also { focusAreaOptionList.postValue(it) }
                        }
                    }
                }
                manageSavedAssessment()
            }
        }
    }

    @SuppressLint("ResourceType")
    fun checkValidation(view: View): Boolean {
        var isValid = true
        view.context.also { context ->
            when (currentView.value) {
                Screen.NAME -> {
                    isValid = if (TextUtils.isEmpty(name.value?.trim())) {
                        AppUtility.displayErrorMain(view, context.getString(R.string.err_name))
                        false
                    } else if (TextUtils.isDigitsOnly(name.value?.first().toString())) {
                        AppUtility.displayErrorMain(
                            view, context.getString(R.string.err_name_digits)
                        )
                        false
                    } else {
                        mAppSharedPreferences.putStringValue(
                            "full_name", name.value
                        )
                        // The name is always saved locally. After completion it is also sent to
                        // the server, and the screen moves on without waiting for that call.
                        if (isAssessmentCompleted)
                            updateProfileName(view)
                        true
                    }
                }
                Screen.GOAL_SKIN -> {
                    if (TextUtils.isEmpty(selectedSkinGoals.value)) {
                        AppUtility.displayErrorMain(
                            view,
                            context.getString(R.string.err_goals_skin)
                        )
                        isValid = false
                    } else {
                        isValid = true
                        if (isAssessmentCompleted) {
                            updateUserProfile(selectedSkinGoals.value?.toString().orEmpty())
                        } else {
                            val question = SaveQuestion()
                            question.questionId = goalsList.value?.get(0)?.id
                            question.response = selectedSkinGoals.value
                            saveQuestionList[0] = question
                        }
                    }
                }
                Screen.GOAL_FOCUS -> {
                    if (selectedFocusArea.value == Category.FocusArea.NONE) {
                        AppUtility.showSnackBar(
                            context.getString(R.string.err_focus_area), mContext
                        )
                        isValid = false
                    } else {
                        isValid = true
                        if (isAssessmentCompleted) {
                            updateFocusArea()
                        } else {
                            if (selectedFocusArea.value != null) {
                                val question = SaveQuestion()
                                // The focus answer is saved by enum name so that
                                // manageSavedAssessment can turn it back with valueOf.
                                question.questionId = goalsList.value?.get(1)?.id
                                question.response = selectedFocusArea.value?.name
                                saveQuestionList[1] = question
                            }
                        }
                    }
                }
                Screen.PERSONAL_DATE -> {
                    isValid = if (TextUtils.isEmpty(dateOfBirth.value)) {
                        AppUtility.displayErrorMain(view, context.getString(R.string.err_dob))
                        false
                    } else if (dateOfBirth.value?.contains("-") == true) {
                        dateOfBirth.value?.split("-").run {
                            val selectedDate = "${this?.get(0)}-${this?.get(1)}"
                            if (DOBUtils.dateCompare(selectedDate) == -1) {
                                AppUtility.displayErrorMain(
                                    view,
                                    context.getString(
                                        R.string.err_dob_invaild,
                                        minYear.value, maxYear.value
                                    )
                                )
                                false
                            } else {
                                if (isAssessmentCompleted) {
                                    updateUserProfile(dateOfBirth.value.toString())
                                } else {
                                    val question = SaveQuestion()
                                    question.questionId = personalsList.value?.get(0)?.id
                                    question.response = dateOfBirth.value.toString()
                                    saveQuestionList[2] = question
                                }
                                true
                            }
                        }
                    } else {
                        false
                    }
                }
                // Water has no profile-update branch, so it is stored in slot 3 even after
                // completion. A count equal to MIN_WATER is rejected.
                Screen.PERSONAL_WATER -> {
                    if (updateWater.value == MIN_WATER) {
                        AppUtility.displayErrorMain(view, context.getString(R.string.err_water))
                        isValid = false
                    } else {
                        isValid = true
                        val question = SaveQuestion()
                        question.questionId = personalsList.value?.get(1)?.id
                        question.response = updateWater.value.toString()
                        saveQuestionList[3] = question
                    }
                }
                Screen.PERSONAL_WEIGHT -> {
                    if (isAssessmentCompleted) {
                        updateUserProfile(selectedWeight.value.toString())
                    } else {
                        val question = SaveQuestion()
                        question.questionId = personalsList.value?.get(2)?.id
                        question.response = selectedWeight.value.toString()
                        saveQuestionList[4] = question
                    }
                    // Returns before the answers are written to preferences at the end, so slot 4
                    // reaches storage on the next screen that passes through that save.
                    return true
                }
                Screen.SKIN_BUBBLE -> {
                    isValid = if (selectedSkinType.value == null) {
                        AppUtility.displayErrorMain(view, context.getString(R.string.err_skin_type))
                        false
                    } else {
                        val question = SaveQuestion()
                        question.questionId = skinList.value?.get(0)?.id
                        question.response = selectedSkinType.value?.id.toString()
                        saveQuestionList[5] = question
                        true
                    }
                }
                Screen.SKIN_TAB -> {
                    isValid = if (selectedMicroCurrent.value == null) {
                        AppUtility.displayErrorMain(
                            view,
                            context.getString(R.string.err_microcurrent)
                        )
                        false
                    } else {
                        val question = SaveQuestion()
                        question.questionId = skinList.value?.get(1)?.id
                        question.response = selectedMicroCurrent.value?.id.toString()
                        saveQuestionList[6] = question
                        true
                    }
                }
                Screen.SKIN_BUBBLE2 -> {
                    isValid = when (selectedSkinCondition.value) {
                        null -> {
                            AppUtility.displayErrorMain(
                                view,
                                context.getString(R.string.err_skin_condition)
                            )
                            false
                        }
                        else -> {
                            // The id is read from the selected option itself inside apply, so the
                            // saved response is never the text "null".
                            selectedSkinCondition.value?.apply {
                                val question = SaveQuestion()
                                question.questionId = skinList.value?.get(2)?.id
                                question.response = this.id.toString()
                                saveQuestionList[7] = question
                            }
                            true
                        }
                    }
                }
                Screen.UPDATE_BUBBLE -> {
                    if (updateBubbleSkin.value == null) {
                        AppUtility.displayErrorMain(view, context.getString(R.string.err_skin_type))
                        isValid = false
                    } else {
                        // isValid stays true here, so the screen is accepted before the profile
                        // call finishes.
                        updateUserProfile(updateBubbleSkin.value?.id.toString())
                    }
                }
                else -> {
                    // Screens with no validation are accepted right away, and the stored answers
                    // are left as they are.
                    return true
                }
            }
        }
        // Runs for every branch that does not return early, including failed ones, so the stored
        // JSON always mirrors the current array.
        mAppSharedPreferences.putStringValue(
            "assessment_answers",
            Gson().toJson(saveQuestionList)
        )
        return isValid
    }

    /**
     * Sends one answer with updateQuestionId. A successful update made from the date screen clears
     * ALL_SESSION_SAVED in preferences.
     */
    private fun updateUserProfile(responseValue: String) {
        viewModelScope.launch {
            when (apiRepository.updateUserProfile(
                SaveQuestion().apply {
                    questionId = updateQuestionId
                    response = responseValue
                }
            )) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    if (currentView.value == Screen.PERSONAL_DATE)
                        mAppSharedPreferences.putBooleanValue(
                            AppSharedPreferences.ALL_SESSION_SAVED, false
                        )
                    apiStatus.postValue(ApiStatus.API_SUCCESS)
                }
                else -> {
                    apiStatus.postValue(ApiStatus.API_FAILURE)
                }
            }
        }
    }

    /**
     * Sends the focus area by enum name, and sets UPDATE_FOCUS_AREA in preferences on success.
     */
    private fun updateFocusArea() {
        if (selectedFocusArea.value != null) {
            viewModelScope.launch {
                when (val response = apiRepository.updateUserProfile(
                    FocusAreaRequest(selectedFocusArea.value?.name.orEmpty())
                )) {
                    is Result.Success -> {
                        ProgressView.hideProgress()
                        mAppSharedPreferences.putBooleanValue(
                            AppSharedPreferences.UPDATE_FOCUS_AREA, true
                        )
                        apiStatus.postValue(ApiStatus.API_SUCCESS)
                    }
                    else -> {
                        if (response is Result.Error) {
                            // Cleared first so an error from an earlier call is not left behind.
                            // It is set again only when the parsed body has the NO_TREATMENT_FOUND
                            // code, and parse failures are logged and otherwise ignored.
                            apiErrorRespModel = null
                            try {
                                val apiErrorBody: ErrorResponse? =
                                    AppUtility.getApiErrorBodyCustomModelFromException(response.exception)
                                if (apiErrorBody != null) {
                                    if (apiErrorBody.error == RetrofitBuilder.ApiFailureErrorCodes.NO_TREATMENT_FOUND.value) {
                                        apiErrorRespModel = apiErrorBody
                                    }
                                }
                            } catch (e: Exception) {
                                Log.i("Exception in login vm: ", "" + e.message)
                            }
                        }
                        apiStatus.postValue(ApiStatus.API_FAILURE)
                    }
                }
            }
        }
    }

    /**
     * Sends the current name. On success it shows the profile-updated message on the given view
     * and posts API_SUCCESS.
     */
    private fun updateProfileName(view: View) {
        viewModelScope.launch {
            when (apiRepository.updateProfileName(
                NameRequest().apply { userName = name.value.orEmpty() }
            )) {
                is Result.Success -> {
                    ProgressView.hideProgress()
                    AppUtility.displayError(
                        view, mContext.getString(R.string.profile_updated_successfully)
                    )
                    apiStatus.postValue(ApiStatus.API_SUCCESS)
                }
                else -> {
                    apiStatus.postValue(ApiStatus.API_FAILURE)
                }
            }
        }
    }

    /**
     * Asks the observing screen to move on, without any network call.
     */
    fun moveToName() {
        apiStatus.value =
            ApiStatus.MOVE_TO_FRAGMENT
    }

    /**
     * Steps up by one and stops at MAX_WATER, so 12 stays 12.
     */
    fun increaseWater() {
        updateWater.value?.also {
            if (it < MAX_WATER) updateWater.value = it + 1
        }
    }

    /**
     * Steps down by one and stops at MIN_WATER.
     */
    fun decreaseWater() {
        updateWater.value?.also { if (it > MIN_WATER) updateWater.value = it - 1 }
    }

    /**
     * Seek bar progress is taken as starting at 1, so progress 3 selects option index 2. A
     * progress of 0 gives index -1.
     */
    fun onSeekBarChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        setSelectedMicroCurrent(progress - 1)
    }

    /**
     * Both values are posted. The option is chosen only when the list has entries, and the
     * position must fall inside the list for get to succeed.
     */
    private fun setSelectedMicroCurrent(position: Int) {
        selectedMicroCurrentPosition.postValue(position)
        if (skinMicroCurrentOptions.value != null && skinMicroCurrentOptions.value?.isNotEmpty() == true)
            selectedMicroCurrent.postValue(skinMicroCurrentOptions.value?.get(position))

    }

    /**
     * Returns the option's label, or "" when the list or the label is null. position must be a
     * valid index, because get throws for any other.
     */
    fun getMicroCurrentName(position: Int): String {
        skinMicroCurrentOptions.value?.also {
            it[position]?.also {
                it.option?.also {
                    return it
                }
            }
        }
        return ""
    }

    /**
     * Before the assessment is complete, the photo path is saved locally even when it is empty. A
     * non-empty path is then uploaded as the multipart part "userPhoto". Non-success results post
     * nothing, and exceptions only hide the progress view.
     */
    fun uploadImage() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val photoPath = capturedPhoto.value
                if (!mAppSharedPreferences.getBooleanValue(
                        AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
                        false
                    )
                ) {
                    mAppSharedPreferences.putStringValue(
                        AppSharedPreferences.USER_IMAGE, photoPath
                    )
                }
                if (!photoPath.isNullOrEmpty()) {
                    photoPath.also {
                        val file = File(it)
                        val requestFile =
                            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        val userPhoto =
                            MultipartBody.Part.createFormData("userPhoto", file.name, requestFile)
                        val response = apiRepository.savePhoto(userPhoto)
                        if (response is Result.Success) {
                            ProgressView.hideProgress()
                            val data = response.data
                            imageResponse = data.data
                            AppUtility.showSnackBar(data.data?.message, mContext)
                            // After a successful upload, the screen moves on unless comingFrom is
                            // 11, in which case it goes to the share-photo screen.
                            if (comingFrom != 11) {
                                apiStatus.postValue(
                                    ApiStatus.MOVE_TO_FRAGMENT
                                )
                            } else
                                apiStatus.postValue(
                                    ApiStatus.MOVE_TO_SHARE_PHOTO,
                                )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ProgressView.hideProgress()
            }
        }
    }

    /**
     * Starts the update check and ignores its result.
     */
    fun checkForAppUpdate() {
        viewModelScope.launch {
            AppUtility.debugLog(TAG, " check for update called")
            apiRepository.checkForUpdate()
        }
    }

    companion object {
        /**
         * Inclusive bounds for the water counter. MIN_WATER also marks the water question as
         * unanswered.
         */
        const val MAX_WATER = 12
        const val MIN_WATER = 0
    }
}
