/*
 * Hosts the questionnaire and camera flow in one navigation host, with a shared bottom bar and
 * toolbar owned by this activity. onCreate must run its steps in order: binding, then nav
 * controller, then view model, then the graph, listeners and destination listener. Each navigation
 * destination posts flags and a Category.Screen into MainViewModel's LiveData. The currentView
 * observer redraws the progress tabs, the question title and the button label, and it re-attaches
 * one validation observer that tints the continue button. Continue and back clicks, permission
 * results and restarts are forwarded to whichever screen fragment is shown.
 */
package com.pelredor.myoliftqt.ui.main

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.databinding.ActivityMainBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.assesment.fragment.FocusAreaFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.MicroCurrentFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.MonthYearFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.MySkinConditionFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.SkinGoalFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.SkinTypeFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.WaterFragment
import com.pelredor.myoliftqt.ui.assesment.fragment.WeightFragment
import com.pelredor.myoliftqt.ui.customCamera.CustomCameraFragment
import com.pelredor.myoliftqt.ui.main.name.NameFragment
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView

class MainActivity : AppCompatActivity() {
    private val TAG = MainActivity::class.java.name
    /**
     * Assigned in onCreate before anything else reads it; reading it earlier throws
     * UninitializedPropertyAccessException, as with the two fields below.
     */
    lateinit var mbiding: ActivityMainBinding
    lateinit var mNavController: NavController
    lateinit var mainViewModel: MainViewModel
    /**
     * Detach closure for the one validation observer currently attached by checkVisibility; null
     * when none is attached.
     */
    private var removeVisibilityObserver: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbiding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mNavController = findNavController(R.id.navMainFragment)
        setViewModel()
        // getIntExtra yields -1 when the extra is absent, so only an explicit 11 selects the
        // camera start below.
        mainViewModel.comingFrom = intent?.getIntExtra("coming_from", -1)
        // The graph is inflated by hand so its start destination can be changed before setGraph
        // installs it.
        val navGraph = mNavController.navInflater.inflate(R.navigation.main_navigation)
        // Coming-from code 11 starts the flow directly on the camera screen
        if (mainViewModel.comingFrom == 11) {
            ProgressView.clearProgress()
            navGraph.startDestination = R.id.customCameraFragment
        } else {
            // The update check only runs on the home start path, not when launched straight into
            // the camera.
            mainViewModel.checkForAppUpdate()
            navGraph.startDestination = R.id.homeFragment
        }
        // The destination listener is added after this call; NavController reports the current
        // destination to a newly added listener, so the start screen still gets its state.
        mNavController.setGraph(navGraph, Bundle())
        initViewListeners()
        manageDestinationListener()
    }

    /**
     * The provider is scoped to this activity, so the same MainViewModel instance is returned
     * after configuration changes.
     */
    private fun setViewModel() {
        if (this::mbiding.isInitialized) {
            mainViewModel = ViewModelProvider(this, AppViewModelFactory(this)).get(
                MainViewModel::class.java
            )
            mbiding.mainViewModel = mainViewModel
            // Needed so binding expressions that read the view model's LiveData refresh with this
            // activity's lifecycle.
            mbiding.lifecycleOwner = this
        }
    }

    private fun initViewListeners() {
        if (this::mbiding.isInitialized) {
            mbiding.btnContinue.setOnClickListener {
                // The view model validates against the clicked view first; only then is the shown
                // fragment asked to advance.
                if (mainViewModel.checkValidation(it)) {
                    val fragment =
                        supportFragmentManager.getCurrentNavigationFragment()
                    // Fragments missing from this list, such as the home screen, make the click do
                    // nothing.
                    when (fragment) {
                        is NameFragment -> {
                            fragment.callNextFragment()
                        }
                        is SkinGoalFragment -> {
                            fragment.callNextFragment()
                        }
                        is FocusAreaFragment -> {
                            fragment.callNextFragment()
                        }
                        is MonthYearFragment -> {
                            fragment.callNextFragment()
                        }
                        is WeightFragment -> {
                            fragment.callNextFragment()
                        }
                        is WaterFragment -> {
                            fragment.callNextFragment()
                        }
                        is SkinTypeFragment -> {
                            fragment.callNextFragment()
                        }
                        is MicroCurrentFragment -> {
                            fragment.callNextFragment()
                        }
                        is MySkinConditionFragment -> {
                            fragment.callNextFragment()
                        }
                        is CustomCameraFragment -> {
                            fragment.callNextFragment()
                        }
                    }
                }
            }
            mbiding.ivBack.setOnClickListener {
                val fragment =
                    supportFragmentManager.getCurrentNavigationFragment()
                // On the camera screen the back icon is the retake icon (set by the destination
                // listener), so it restarts the camera instead of navigating back.
                if (fragment is CustomCameraFragment) {
                    fragment.startCamera()
                } else {
                    onBackPressed()
                }
            }
            // Twelve fill levels; an updateWater value n from 1 to 12 picks water_res[n - 1], e.g.
            // 3 shows ic_water_bg1_3.
            val water_res = arrayOf(
                R.drawable.ic_water_bg1_1,
                R.drawable.ic_water_bg1_2,
                R.drawable.ic_water_bg1_3,
                R.drawable.ic_water_bg1_4,
                R.drawable.ic_water_bg1_5,
                R.drawable.ic_water_bg1_6,
                R.drawable.ic_water_bg1_7,
                R.drawable.ic_water_bg1_8,
                R.drawable.ic_water_bg1_9,
                R.drawable.ic_water_bg1_10,
                R.drawable.ic_water_bg1_11,
                R.drawable.ic_water_bg1_12
            )
            mainViewModel.updateWater.observe(this) {
                // Zero, negatives and values above 12 fall back to the white image, so an
                // unanswered water value shows no fill.
                if (it > 0 && it <= water_res.size) {
                    mbiding.ivWaterBg.setImageResource(water_res[it - 1])
                } else {
                    mbiding.ivWaterBg.setImageResource(R.drawable.ic_water_white)
                }
            }
        }
        // Registered outside the binding check above; it drives every per-screen UI change when
        // the destination listener posts a new screen.
        mainViewModel.currentView.observe(this, { currentView ->
            try {
                updateTabAlpha(currentView.value)
                // The screen value packs a category in its tens digit and a question index in its
                // units, e.g. 23 gives category 2 and index 3, so the title reads "name, question
                // 3" from whichever list's code equals 2.
                var category = currentView.value / 10
                var index = currentView.value % 10
                var question =
                    if (category == Category.NameCode.GOALS.s) "${mainViewModel.name.value}, ${mainViewModel.goalsList.value?.get(
                        index
                    )?.question}" else if (category == Category.NameCode.PERSONAL.s) "${mainViewModel.name.value}, ${mainViewModel.personalsList.value?.get(
                        index
                    )?.question}" else if (category == Category.NameCode.SKIN.s) "${mainViewModel.name.value}, ${mainViewModel.skinList.value?.get(
                        index
                    )?.question}" else if (currentView == Category.Screen.NAME) mainViewModel.nameQuestion.value.toString() else ""
                // TAKE_PHOTO starts with the capture label; the capturedPhoto observer below can
                // switch it to submit afterwards.
                mbiding.tvContinue.text =
                    if (Category.Screen.TAKE_PHOTO == currentView) getString(R.string.capture_photo) else getString(
                        R.string.continue_
                    )
                mbiding.ivForward.setImageResource(R.drawable.ic_forward_arrow)
                mbiding.ivBack.visibility =
                    if (Category.Screen.TAKE_PHOTO == currentView) View.INVISIBLE else View.VISIBLE
                // Re-attaches the validation observer for the new screen each time the screen
                // changes.
                checkVisibility()
                AppUtility.debugLog(
                    TAG,
                    " Category ${category} index ${index} q ${question}"
                )
                mbiding.tvQuestionTitle.text = question
                // Screens that fall through to the empty title hide the question area.
                mainViewModel.isQuestionVisible.value = question.trim().isNotEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // A null photo value changes nothing; an empty one returns the bar to capture mode with
        // back hidden, and a non-empty one shows submit with back (retake) visible.
        mainViewModel.capturedPhoto.observe(this, {
            AppUtility.debugLog(TAG, " capture ${it}")
            it?.let {
                if (!it.isNullOrEmpty()) {
                    mbiding.tvContinue.text = getString(R.string.submit_photo)
                    mbiding.ivForward.setImageResource(R.drawable.ic_right_submit)
                    mbiding.ivBack.visibility = View.VISIBLE
                } else {
                    mbiding.tvContinue.text = getString(R.string.capture_photo)
                    mbiding.ivForward.setImageResource(R.drawable.ic_forward_arrow)
                    mbiding.ivBack.visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * Detaches the previous screen's observer before attaching a new one, so at most one
     * validation observer is active. LiveData hands its latest value to the new observer once the
     * activity is started, so the button tint is set at once. For screens not listed, nothing is
     * attached and the tint stays as it was.
     */
    fun checkVisibility() {
        AppUtility.debugLog(TAG, " checkVisibility called")
        removeVisibilityObserver?.invoke()
        removeVisibilityObserver = null
        // Captured and reassigned inside each observer; it only feeds that observer's tint
        // decision.
        var isValidated = false
        when (mainViewModel.currentView.value) {

            Category.Screen.NAME -> {
                observeVisibility(mainViewModel.name, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Name changed ${it}")
                    // Valid when the trimmed name is non-blank and its first raw character is not
                    // a digit: "Anna" passes, "7Anna" fails, "   " fails. The blank check
                    // short-circuits before first() can run on an empty string.
                    isValidated =
                        !TextUtils.isEmpty(it.trim()) && !TextUtils.isDigitsOnly(it.toString().first().toString())
                    AppUtility.debugLog(TAG, " After Name changed ${isValidated}")
                    val resource = if (isValidated) R.drawable.ic_button_new else R.drawable.ic_button_gray
                    mbiding.btnContinue.setBackgroundResource(resource)
                    updateContinue(isValidated)
                })
            }
            Category.Screen.GOAL_SKIN -> {
                observeVisibility(mainViewModel.selectedSkinGoals, androidx.lifecycle.Observer {
                    // TextUtils.isEmpty is true for both null and "", so either counts as no goal
                    // chosen.
                    isValidated = !TextUtils.isEmpty(it)
                    updateContinue(isValidated)
                })
            }

            Category.Screen.GOAL_FOCUS -> {
                observeVisibility(mainViewModel.selectedFocusArea, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Goal Focus changed ${it}")
                    // FocusArea.NONE stands for no area picked.
                    isValidated = it != Category.FocusArea.NONE
                    updateContinue(isValidated)
                })
            }
            Category.Screen.PERSONAL_DATE -> {
                observeVisibility(mainViewModel.dateOfBirth, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Date changed ${it}")
                    // A null date compares as false, so it counts as not entered.
                    isValidated = it?.isNotEmpty() == true
                    updateContinue(isValidated)
                })
            }
            Category.Screen.PERSONAL_WATER -> {
                observeVisibility(mainViewModel.updateWater, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Water changed ${it}")
                    // Zero means no water amount chosen; the same LiveData also drives the fill
                    // image above.
                    isValidated = it != 0
                    updateContinue(isValidated)
                })
            }
            Category.Screen.PERSONAL_WEIGHT -> {
                observeVisibility(mainViewModel.selectedWeight, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Weight changed ${it}")
                    // Zero means no weight chosen.
                    isValidated = it != 0
                    updateContinue(isValidated)
                })
            }
            Category.Screen.SKIN_BUBBLE -> {
                observeVisibility(mainViewModel.selectedSkinType, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Skin Type changed ${it?.option}")
                    // Null means no skin type chosen yet; the next two screens use the same rule.
                    isValidated = it != null
                    updateContinue(isValidated)
                })
            }
            Category.Screen.SKIN_TAB -> {
                observeVisibility(mainViewModel.selectedMicroCurrent, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Skin Tab changed ${it?.option}")
                    isValidated = it != null
                    updateContinue(isValidated)
                })
            }
            Category.Screen.SKIN_BUBBLE2 -> {
                observeVisibility(mainViewModel.selectedSkinCondition, androidx.lifecycle.Observer {
                    AppUtility.debugLog(TAG, "Skin condition changed ${it?.option}")
                    isValidated = it != null
                    updateContinue(isValidated)
                })
            }
            else -> {
            }

        }
    }

    /**
     * Observes with this activity as lifecycle owner and stores a closure over this exact source
     * and observer, so the next checkVisibility can remove only that pairing.
     */
    private fun <T> observeVisibility(source: LiveData<T>, observer: androidx.lifecycle.Observer<T>) {
        source.observe(this, observer)
        removeVisibilityObserver = { source.removeObserver(observer) }
    }

    /**
     * Only swaps the button background; clicks are still gated by checkValidation in the continue
     * listener, not by this tint.
     */
    fun updateContinue(
        isValidated: Boolean
    ) {
        AppUtility.debugLog(TAG, " updateContinue ${isValidated}")
        val resource = if (isValidated) R.drawable.ic_button_new else R.drawable.ic_button_gray
        ContextCompat.getColorStateList(this, R.color.colorPrimary)
        mbiding.btnContinue.setBackgroundResource(resource)
    }

    /**
     * Eight progress bars and three section labels turn black once the current screen value
     * reaches their screen's value, otherwise the hint color. On PERSONAL_WATER, view4 and every
     * bar whose screen value is not above it are black.
     */
    private fun updateTabAlpha(currentView: Int) {
        mbiding.view1.background = getDrawableColor(currentView, Category.Screen.GOAL_SKIN)
        mbiding.view2.background = getDrawableColor(currentView, Category.Screen.GOAL_FOCUS)
        mbiding.view3.background = getDrawableColor(currentView, Category.Screen.PERSONAL_DATE)
        mbiding.view4.background = getDrawableColor(currentView, Category.Screen.PERSONAL_WATER)
        mbiding.view5.background = getDrawableColor(currentView, Category.Screen.PERSONAL_WEIGHT)
        mbiding.view6.background = getDrawableColor(currentView, Category.Screen.SKIN_BUBBLE)
        mbiding.view7.background = getDrawableColor(currentView, Category.Screen.SKIN_TAB)
        mbiding.view8.background = getDrawableColor(currentView, Category.Screen.SKIN_BUBBLE2)
        mbiding.tvGoals.setTextColor(getTextColor(currentView, Category.Screen.GOAL_SKIN))
        mbiding.tvPersonal.setTextColor(getTextColor(currentView, Category.Screen.PERSONAL_DATE))
        mbiding.tvSkin.setTextColor(getTextColor(currentView, Category.Screen.SKIN_BUBBLE))
    }

    /**
     * The same threshold rule as getDrawableColor, returned as a resolved color int for text.
     */
    private fun getTextColor(current: Int, viewNumber: Category.Screen): Int {
        return if (current >= viewNumber.value) ContextCompat.getColor(
            this,
            R.color.black
        ) else ContextCompat.getColor(this, R.color.text_hint)
    }

    /**
     * Builds a new ColorDrawable on each call, so no drawable is shared between the bars.
     */
    private fun getDrawableColor(current: Int, viewNumber: Category.Screen): ColorDrawable {
        return ColorDrawable(
            if (current >= viewNumber.value) ContextCompat.getColor(
            this,
            R.color.black
        ) else ContextCompat.getColor(this, R.color.text_hint)
        )
    }

    private fun getAlpha(current: Int, viewNumber: Category.Screen): Float {
        return if (current >= viewNumber.value) 1.0f else 0.5f
    }

    /**
     * Runs only when both the controller and view model exist. Each destination maps to a fixed
     * set of flags and a Category.Screen. postValue defers delivery to the main thread, so the
     * currentView observer runs after this listener returns.
     */
    private fun manageDestinationListener() {
        if (this::mNavController.isInitialized && this::mainViewModel.isInitialized) {
            mNavController.addOnDestinationChangedListener { controller, destination, _ ->
                when (destination.id) {
                    // Home resets everything to ELSE and hides the continue bar and assessment
                    // toolbar.
                    R.id.homeFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(false)
                            isAssessmentToolbar.postValue(false)
                            isAssessmentGroup.postValue(false)
                            currentView.postValue(Category.Screen.ELSE)
                        }
                    }
                    // The name screen shows the toolbar but keeps the assessment group hidden,
                    // unlike the questionnaire screens that follow.
                    R.id.nameFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.NAME)
                            isAssessmentGroup.postValue(false)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.skinGoalFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.GOAL_SKIN)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.focusAreaFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.GOAL_FOCUS)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.monthYearFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.PERSONAL_DATE)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.waterFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.PERSONAL_WATER)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.weightFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.PERSONAL_WEIGHT)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.skinTypeFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.SKIN_BUBBLE)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.microCurrentFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.SKIN_TAB)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }
                    R.id.mySkinConditionFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(true)
                            currentView.postValue(Category.Screen.SKIN_BUBBLE2)
                            isAssessmentGroup.postValue(true)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_back_arrow)
                    }


                    // The camera keeps continue visible but hides both the toolbar and the
                    // assessment group, and it changes the back icon to retake.
                    R.id.customCameraFragment -> {
                        mainViewModel.apply {
                            isContinue.postValue(true)
                            isAssessmentToolbar.postValue(false)
                            currentView.postValue(Category.Screen.TAKE_PHOTO)
                            isAssessmentGroup.postValue(false)
                        }
                        mbiding.ivBack.setImageResource(R.drawable.ic_retake)
                    }
                    else -> {
                        mainViewModel.apply {
                            isContinue.postValue(false)
                            isAssessmentToolbar.postValue(false)
                            currentView.postValue(Category.Screen.ELSE)
                            isAssessmentGroup.postValue(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * When launched with code 11, system back is swallowed and only logged; the toolbar back
     * button reaches this method too.
     */
    override fun onBackPressed() {
        if(mainViewModel.comingFrom!=11)
            super.onBackPressed()
        AppUtility.debugLog(TAG, " on back pressed called")
    }

    /**
     * Reads the first fragment in the primary navigation fragment's child manager, which holds the
     * shown screen. It returns null without a primary fragment and throws NoSuchElementException
     * if that child list is empty.
     */
    fun FragmentManager.getCurrentNavigationFragment(): Fragment? {
        return primaryNavigationFragment?.childFragmentManager?.fragments?.first()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only the request code is forwarded to the camera fragment; permissions and grant results
        // are not passed on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = supportFragmentManager.getCurrentNavigationFragment()
        if (fragment is CustomCameraFragment) {
            fragment.onRequestPermissionsResult1(requestCode)
        }
    }

    /**
     * Coming back from the stopped state re-initializes the camera, but only when the camera
     * screen is the one shown.
     */
    override fun onRestart() {
        super.onRestart()
        val fragment = supportFragmentManager.getCurrentNavigationFragment()
        if (fragment is CustomCameraFragment) {
            fragment.initCamera()
        }
    }
}
