/*
 * Shows a focus area read from a JSON FocusArea in the "selected_profile" argument, pushing its
 * question text, its parsed category and whether the accessories message is visible into the
 * activity-scoped MainViewModel that the layout binds to. onViewCreated must fetch the view model
 * before getBundleData and initListener run, because both read the lateinit field. When the
 * assessment is already completed, close and save controls are added in code. Save sets the
 * current screen to GOAL_FOCUS and hands validation to the view model. A later API_SUCCESS on
 * apiStatus opens SessionActivity as a new task, while API_FAILURE shows the error message in a
 * dialog.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.google.gson.Gson
import com.quariria.ui.base.OnSpannableListener
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.ErrorResponse
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.responses.profile.FocusArea
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.data.constants.AppConstants
import com.pelredor.myoliftqt.databinding.FragmentFocusBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.ProgressView

import java.util.Locale

class FocusAreaFragment : Fragment() {

    lateinit var mBinding: FragmentFocusBinding
    private val TAG: String = FocusAreaFragment::class.java.name
    /**
     * Assigned only when the fragment has an activity; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentFocusBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the same MainViewModel instance and its LiveData are
            // shared with other fragments of that activity.
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(MainViewModel::class.java)
            mBinding.viewModel = mainViewModel
        }

        // Without a lifecycle owner, the LiveData expressions in the layout would not update the
        // views.
        mBinding.lifecycleOwner = viewLifecycleOwner

        getBundleData()
        initListener()
        // Turns the "here" text inside the message into a clickable blue span that opens
        // BOOT_CAMP_URL in a viewer.
        AppUtility.setSpannable(
            mBinding.tvAccessoriesMsg,
            getString(R.string.some_accessories_available_msg),
            getString(R.string.here),
            true,
            Color.BLUE,
            object : OnSpannableListener {
                override fun onSpannableClick(event: Any?, data: Any?) {
                    try {
                        context?.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(AppConstants.BOOT_CAMP_URL)
                            )
                        )
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        // Thrown when no installed app can handle the VIEW intent; catching it
                        // keeps the tap from crashing the screen.
                        activityNotFoundException.printStackTrace()
                    }
                }
            })

    }

    fun getBundleData() {
        arguments?.let { arguments ->
            if (arguments.containsKey("selected_profile")) {
                val strProfile = arguments.getString("selected_profile")
                AppUtility.debugLog(TAG, " profile focus area -> $strProfile")
                // The argument must hold a JSON object that maps to FocusArea.
                val selectedProfile: FocusArea = Gson().fromJson(strProfile, FocusArea::class.java)
                mainViewModel.focusAreaQuestion.postValue(
                    (selectedProfile.question ?: "").replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    }
                )
                // valueOf needs the answer to match an enum constant name exactly; any other
                // value, including the "" used for null, throws IllegalArgumentException.
                val screenType = Category.FocusArea.valueOf(
                    selectedProfile.answer ?: ""
                )
                // Only MOISTURE, FIRMNESS and WRINKLES show the accessories message; postValue
                // applies all three values later on the main thread.
                mainViewModel.isVisibleAccessoriesMsg.postValue(
                    screenType == Category.FocusArea.MOISTURE ||
                            screenType == Category.FocusArea.FIRMNESS ||
                            screenType == Category.FocusArea.WRINKLES
                )
                mainViewModel.selectedFocusArea.postValue(screenType)
            }
        }
    }

    private val saveListener: View.OnClickListener = View.OnClickListener { v ->
        mainViewModel.currentView.value = Category.Screen.GOAL_FOCUS
        mainViewModel.checkValidation(v)
    }

    fun callNextFragment() {
        val root = mBinding.root
        Navigation.findNavController(root).navigate(R.id.action_focusAreaFragment_to_monthYearFragment)
    }

    fun initListener() {
        // In completed-assessment mode, the screen gets a white background, the heading and the
        // extra close and save controls.
        if (mainViewModel.isAssessmentCompleted) {
            mBinding.root.setBackgroundColor(Color.WHITE)
            mBinding.tvFocus.visibility = View.VISIBLE
            addCustomViews()
        } else mBinding.tvFocus.visibility = View.GONE
        // The observer is tied to the view lifecycle, and LiveData delivers its current value on
        // registration, so a status set earlier is handled as soon as the view is created.
        mainViewModel.apiStatus.observe(viewLifecycleOwner) {
            when (it) {
                RetrofitBuilder.ApiStatus.API_SUCCESS -> callSession()
                RetrofitBuilder.ApiStatus.API_FAILURE -> {
                    val errorResponse: ErrorResponse? = mainViewModel.apiErrorRespModel
                    errorResponse?.let { error ->
                        context?.let {
                            AppUtility.displayAlertPopup(
                                it, R.string.app_name,
                                error.error_message, false, R.string.ok,
                                object : OnDialogActionListener {
                                    // The dialog's button triggers no further action.
                                    override fun onAction(event: Any, data: Any?) {
                                    }
                                })
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun callSession() {
        // The block runs 200 ms later, so context is checked at that moment, because the fragment
        // may have been detached in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            ProgressView.clearProgress()
            context?.let {
                val intent = Intent(it, SessionActivity::class.java)
                // Clearing the task makes SessionActivity the only activity, so Back does not
                // return to the assessment.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity?.finish()
            }
        }, 200L)
    }

    @SuppressLint("InflateParams")
    private fun addCustomViews() {
        val layoutFocusArea = mBinding.layoutFocusArea
        val previousView = mBinding.tvAccessoriesMsg
        // The close icon gets a generated id so the ConstraintSet below can refer to it.
        val cancelView = ImageView(context)
        cancelView.id = View.generateViewId()
        cancelView.setImageResource(R.drawable.ic_close)
        cancelView.setPadding(0, 20, 0, 20)
        layoutFocusArea.addView(cancelView)
        // Inflated with a null parent, so the XML root's layout params are not applied; the cast
        // below requires the layout's root to be a FrameLayout.
        val customView = layoutInflater.inflate(R.layout.btn_save_changes, null)
        layoutFocusArea.addView(customView as FrameLayout)
        val btnSkip = customView.findViewById<AppCompatButton>(R.id.btn_save_changes)
        btnSkip.setOnClickListener(saveListener)
        cancelView.setOnClickListener { v ->
            Navigation.findNavController(v).popBackStack()
        }
        // Cloned after both views are added, so the set includes them; nothing moves until applyTo
        // runs.
        val set = ConstraintSet()
        set.clone(mBinding.layoutFocusArea)

        set.connect(
            customView.id, ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
        )
        set.connect(
            customView.id, ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        )
        // The save button spans the parent horizontally below the accessories message, and the
        // close icon is pinned to the top-right corner.
        set.connect(
            customView.id, ConstraintSet.TOP,
            previousView.id, ConstraintSet.BOTTOM
        )
        set.connect(
            cancelView.id, ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
        )
        set.connect(
            cancelView.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP
        )
        set.applyTo(layoutFocusArea)
    }
}
