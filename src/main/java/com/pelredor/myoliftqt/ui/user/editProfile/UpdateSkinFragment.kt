/*
 * Lets the user change one profile answer by picking one of up to six option cards laid out in a
 * MotionLayout. The profile arrives as JSON in the fragment arguments. Its options, title and
 * question id go into the activity-scoped MainViewModel, whose updateBubbleList supplies the card
 * texts. Tapping a card, or the delayed pick of the option already checked, restyles the old and
 * new cards, animates to that card's open state and stores the chosen option in updateBubbleSkin.
 * Save hands the root view to the view model's validation, and an API_SUCCESS status returns to
 * the previous screen with the profile type.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.databinding.FragmentMySkinConditionBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import java.util.Locale
import kotlinx.coroutines.launch

class UpdateSkinFragment : Fragment() {


    lateinit var mBinding: FragmentMySkinConditionBinding
    private val TAG: String = UpdateSkinFragment::class.java.name
    lateinit var mainViewModel: MainViewModel
    private var selectedProfileData: ProfileData? = null
    /**
     * The highlighted card. It stays uninitialized until the first displayN call, which is why
     * updateViewBefore checks isInitialized before restyling it.
     */
    private lateinit var selectedView: MaterialCardView
    /**
     * Description text of the highlighted card. It is assigned together with selectedView in
     * display1 to display6 and hidden again when another card is picked.
     */
    private lateinit var selectedDescriptionView: TextView
    /**
     * currentView is set first, so checkValidation runs with UPDATE_BUBBLE as the current screen
     * and gets the whole layout to check.
     */
    private val saveListener = View.OnClickListener {
        mainViewModel.currentView.value = Category.Screen.UPDATE_BUBBLE
        mainViewModel.checkValidation(mBinding.root)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMySkinConditionBinding.inflate(inflater, container, false)
        mBinding.root.setBackgroundColor(Color.WHITE)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so every fragment of that activity gets the same
            // MainViewModel instance. It is assigned only when the fragment has an activity, and
            // getBundleData, setView and initListener all read it afterwards.
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(
                MainViewModel::class.java
            )
            mBinding.viewModel = mainViewModel
        }
        // Lets the binding's LiveData expressions follow the view's lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // getBundleData writes updateBubbleList, which the observer added in setView then renders.
        // LiveData also hands its current value to a newly added observer.
        getBundleData()
        setView()
        initListener()
    }

    private fun getBundleData() {
        arguments?.let {
            // Without the selected_profile key nothing is parsed, and the screen shows whatever
            // updateBubbleList already holds in the shared view model.
            if (it.containsKey("selected_profile")) {
                selectedProfileData = Gson().fromJson(
                    it.getString("selected_profile"),
                    ProfileData::class.java
                )
                selectedProfileData?.let { profile ->
                    AppUtility.debugLog(
                        TAG,
                        " profile data ${Gson().toJson(selectedProfileData)}"
                    )
                    // A null id leaves the previous updateQuestionId in place.
                    profile.id?.let { questionId ->
                        mainViewModel.updateQuestionId = questionId.toInt()
                    }
                    mainViewModel.updateBubbleList.value = profile.options
                    mainViewModel.isUpdateTitle.value = true
                    // Only the first character is title-cased with the default locale, so "skin
                    // type" becomes "Skin type". A null question gives an empty title.
                    mainViewModel.updateTitle.value = profile.question?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    } ?: ""
                }
            }

        }

    }

    private fun setView() {
        // Index i in these three arrays is the same card: option i of the list fills tvName i+1
        // and tvDesc i+1 inside cvItem i+1.
        val tvNameArray = arrayOf(
            mBinding.tvName1,
            mBinding.tvName2,
            mBinding.tvName3,
            mBinding.tvName4,
            mBinding.tvName5,
            mBinding.tvName6
        )

        val tvDescArray = arrayOf(
            mBinding.tvDesc1,
            mBinding.tvDesc2,
            mBinding.tvDesc3,
            mBinding.tvDesc4,
            mBinding.tvDesc5,
            mBinding.tvDesc6
        )

        val cvItems = arrayOf(
            mBinding.cvItem1,
            mBinding.cvItem2,
            mBinding.cvItem3,
            mBinding.cvItem4,
            mBinding.cvItem5,
            mBinding.cvItem6,
        )

        // Runs for each new option list. It fills the cards in list order, remembers the index of
        // the checked option, then opens that card and adds the buttons.
        mainViewModel.updateBubbleList.observe(viewLifecycleOwner) { optionList ->
            var count = 0
            var selectCount = -1
            // With exactly five options, the sixth card is set GONE in the start constraint set.
            if (optionList.size == 5) {
                mBinding.cvItem6.changeVisibility()
            }
            for (data in optionList) {
                tvNameArray[count].text = data.option
                tvDescArray[count].text = data.description
                AppUtility.debugLog(TAG, "checked ${data.isChecked} ${data.option}")
                // If several options are checked, the last one sets selectCount. postValue also
                // delivers only the last value posted before the main thread runs.
                if (data.isChecked) {
                    selectCount = count
                    mainViewModel.updateBubbleSkin.postValue(data)
                }
                count++
            }
            AppUtility.debugLog(
                TAG,
                " count $count cv size ${cvItems.size}" + "selectCount" + selectCount
            )
            if (count < cvItems.size) {
                for (i: Int in (cvItems.size - 1)..count) {
                    AppUtility.debugLog(TAG, " reverse $i")
                }
            }
            // The checked card is opened half a second later through the same displayN path a tap
            // uses. For example, selectCount 2 calls display3 on cvItem3, while selectCount -1,
            // meaning nothing is checked, opens no card.
            Handler(Looper.getMainLooper()).postDelayed({
                when (selectCount) {
                    0 -> display1(mBinding.cvItem1)
                    1 -> display2(mBinding.cvItem2)
                    2 -> display3(mBinding.cvItem3)
                    3 -> display4(mBinding.cvItem4)
                    4 -> display5(mBinding.cvItem5)
                    5 -> display6(mBinding.cvItem6)
                }

            }, 500)
            // Four options pass cvItems[3], the last filled card; no options pass the first card.
            addCustomViews(cvItems[maxOf(count, 1) - 1].id)
        }

    }

    // Hides this view in the motion layout's constraint set
    fun View.changeVisibility(){
            // Without a start constraint set nothing is hidden.
            val constraintSet = mBinding.motionLayoutCondition.getConstraintSet(R.id.start) ?: return
            constraintSet.apply {
                setVisibility(this@changeVisibility.id, View.GONE)
                // The edited set is applied straight to the motion layout, so the change takes
                // effect in its current layout.
                applyTo(mBinding.motionLayoutCondition)
        }

    }


    fun initListener() {
        // Only onTransitionCompleted acts; the other callbacks just log.
        val transitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
                AppUtility.debugLog(
                    TAG,
                    "onTransitionStarted start $startId end $endId"
                )
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                AppUtility.debugLog(
                    TAG,
                    "onTransitionChange start $startId end $endId progress $progress"
                )
            }

            override fun onTransitionCompleted(
                motionLayout: MotionLayout?,
                currentId: Int
            ) {
                AppUtility.debugLog(
                    TAG,
                    "onTransitionCompleted current id $currentId"
                )
                // Each finished transition scrolls the scroll view back to its top.
                mBinding.svMotion.smoothScrollTo(0, 0)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                AppUtility.debugLog(
                    TAG,
                    "onTransitionTrigger triggerId $triggerId positive $positive progress $progress"
                )
            }
        }


        // Each card tap runs its own displayN, which picks the matching open state and description
        // view.
        mBinding.cvItem1.setOnClickListener { v ->
            display1(v)
        }

        mBinding.cvItem2.setOnClickListener { v ->
            display2(v)
        }

        mBinding.cvItem3.setOnClickListener { v ->
            display3(v)
        }

        mBinding.cvItem4.setOnClickListener { v ->
            display4(v)
        }

        mBinding.cvItem5.setOnClickListener { v ->
            display5(v)

        }

        mBinding.cvItem6.setOnClickListener { v ->
            display6(v)

        }

        mBinding.motionLayoutCondition.setTransitionListener(transitionListener)

        // On a successful save the status is reset to NONE before leaving. Otherwise a later
        // observer of the shared view model would be handed the old success and repeat the
        // snackbar and navigation.
        mainViewModel.apiStatus.observe(viewLifecycleOwner) { state ->
            if (state == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                AppUtility.showSnackBar(getString(R.string.profile_updated_successfully), activity)
                mainViewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
                onBackPress()
            }
        }


    }


    /**
     * Same steps as display1: the old card is restyled before selectedView is reassigned, the
     * motion layout animates to expand6, and then the new card is styled.
     */
    private fun display6(v: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutCondition.currentState, R.id.expand6)
        selectedView = v as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc6
        updateViewAfter()
    }

    private fun display7(v: View) {
        updateViewBefore()

        setTransition(mBinding.motionLayoutCondition.currentState, R.id.expand7)
        selectedView = v as MaterialCardView
        updateViewAfter()
    }


    /**
     * Card one's open state is R.id.end rather than an expand id. updateViewBefore must run before
     * selectedView is reassigned, because it restyles the card picked last; updateViewAfter must
     * run after, because it styles the new one.
     */
    fun display1(v: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutCondition.currentState, R.id.end)
        selectedView = v as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc1
        updateViewAfter()
    }

    fun display2(v: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutCondition.currentState, R.id.expand2)
        selectedView = v as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc2
        updateViewAfter()
    }

    fun display3(v: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutCondition.currentState, R.id.expand3)
        selectedView = v as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc3
        updateViewAfter()

    }

    fun display4(v: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutCondition.currentState, R.id.expand4)
        selectedView = v as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc4
        updateViewAfter()
    }

    fun display5(v: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutCondition.currentState, R.id.expand5)
        selectedView = v as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc5
        updateViewAfter()
    }

    /**
     * Styles selectedView as chosen: purple_500 fill, a black stroke of 6 px and a corner radius
     * of 100 dp (200 dp on tablets). The radius is turned into pixels, so 100 dp at density 2.0
     * gives 200 px.
     */
    private fun updateViewAfter() {
        context?.let { ctx ->
            val color = ContextCompat.getColor(
                ctx, R.color.purple_500
            )
            selectedView.setCardBackgroundColor(color)
            val padding = if (AppUtility.isTablet(ctx)) 200f else 100f
            val padding2 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, padding, ctx.resources.displayMetrics
            )
            selectedView.strokeColor = ContextCompat.getColor(
                ctx,
                R.color.black
            )
            selectedView.radius = padding2
            selectedView.strokeWidth = 6
            // Maps the card id to its option index, so cv_item3 gives 2 and an unknown id gives
            // -1.
            val isVisible = when (selectedView.id) {
                R.id.cv_item1 -> 0
                R.id.cv_item2 -> 1
                R.id.cv_item3 -> 2
                R.id.cv_item4 -> 3
                R.id.cv_item5 -> 4
                R.id.cv_item6 -> 5
                R.id.cv_item7 -> 6
                else -> -1
            }
            // An index outside the current list, such as card six with five options, changes
            // neither the description nor updateBubbleSkin.
            if (isVisible >=0 && isVisible < (mainViewModel.updateBubbleList.value?.size ?: 0)) {
                // The description is shown only for an option with non-empty text.
                if (!TextUtils.isEmpty(mainViewModel.updateBubbleList.value?.get(isVisible)?.description)) {
                    selectedDescriptionView.visibility = View.VISIBLE
                } else {
                    selectedDescriptionView.visibility = View.GONE
                }
                // Records the chosen option in the shared view model right away, on the main
                // thread.
                mainViewModel.updateBubbleSkin.value = mainViewModel.updateBubbleList.value?.get(isVisible)

            }
        }

    }


    /**
     * Undoes updateViewAfter on the card picked last: white fill, a circle_black stroke of 1 px, a
     * radius of 70 dp (140 dp on tablets) and a hidden description.
     */
    private fun updateViewBefore() {

        if (::selectedView.isInitialized) {
            // Card six's visibility in the start set is switched to VISIBILITY_MODE_IGNORE, so
            // that set no longer decides whether the card is shown.
            mBinding.motionLayoutCondition.getConstraintSet(R.id.start).getConstraint(
                mBinding.cvItem6.id
            ).propertySet.mVisibilityMode = ConstraintSet.VISIBILITY_MODE_IGNORE
            context?.let { ctx ->
                val color = ContextCompat.getColor(
                    ctx, R.color.white
                )
                val padding = if (AppUtility.isTablet(ctx)) 140f else 70f
                val padding2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, padding, ctx.resources.displayMetrics
                )
                selectedView.setCardBackgroundColor(color)
                selectedView.strokeColor = ContextCompat.getColor(
                    ctx,
                    R.color.circle_black
                )
                selectedView.strokeWidth = 1
                selectedView.radius = padding2
                selectedDescriptionView.visibility = View.GONE
            }

        }


    }

    /**
     * Runs in lifecycleScope, so the animation request is dropped once the fragment's lifecycle
     * ends.
     */
    private fun setTransition(startId: Int, endId: Int) {

        lifecycleScope.launch {
            mBinding.motionLayoutCondition.apply {
                // Mid-transition the current state is unset; transitionToState goes on from where
                // the cards are, where setTransition would start from an unrelated constraint set.
                if (startId == ConstraintSet.UNSET) return@launch transitionToState(endId)
                // From a settled state, the transition runs from that state to endId over 1000 ms.
                setTransition(startId, endId)
                setTransitionDuration(1000)
                transitionToEnd()
            }
        }

    }

    /**
     * Adds a close icon and the inflated save-button layout to the root ConstraintLayout. It then
     * constrains them together with the scroll view.
     */
    private fun addCustomViews(topId: Int) {

        val layout = mBinding.root as ConstraintLayout


        val backButton = ImageView(context)
        // A generated id is needed so the ConstraintSet below can connect the icon.
        backButton.id = View.generateViewId()

        backButton.setImageResource(R.drawable.ic_close) // Back button image

        // Padding is given in raw pixels, not dp.
        backButton.setPadding(20, 20, 20, 20)

        layout.addView(backButton)

        // Because it is inflated with no parent, the root's layout attributes from the XML are not
        // applied. Its position comes from the ConstraintSet below.
        val buttonLayout = layoutInflater.inflate(R.layout.btn_save_changes, null) as FrameLayout

        layout.addView(buttonLayout)

        val saveButton = buttonLayout.findViewById<AppCompatButton>(R.id.btn_save_changes)



        saveButton.setOnClickListener(saveListener)

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // clone copies the constraints of every child already in the layout, so applyTo keeps them
        // and only adds these connections.
        ConstraintSet().apply {
            clone(layout)
            // The save layout spans the full width and sits at the bottom.
            connect(buttonLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(buttonLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(buttonLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mBinding.svMotion.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END)
            connect(mBinding.svMotion.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
            // The scroll view fills the space between the title and the save layout.
            connect(mBinding.svMotion.id,ConstraintSet.TOP, mBinding.tvBubbleTitle.id,ConstraintSet.BOTTOM)
            connect(mBinding.svMotion.id,ConstraintSet.BOTTOM, buttonLayout.id,ConstraintSet.TOP)

            // The close icon sits in the top-right corner.
            connect(backButton.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(backButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            applyTo(layout)
        }


    }



    /**
     * Puts the profile type, or an empty string when there is no profile, into the previous
     * back-stack entry's savedStateHandle under key "9" before popping. That screen can then read
     * it there.
     */
    fun onBackPress() {
        val navController = Navigation.findNavController(mBinding.root)
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "9",
            selectedProfileData?.type ?: ""
        )
        navController.popBackStack()
    }


    fun callNextFragment() {
    }


}
