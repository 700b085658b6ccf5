/*
 * Lets the user change one profile answer by picking one of up to five option cards stacked in a
 * MotionLayout, then saving through the shared MainViewModel. The question arrives as JSON in the
 * arguments, and its options go into updateBubbleList. The observer on that list fills the cards,
 * expands the checked card after a delay, and adds a close icon and a save button to the root.
 * Tapping a card restores the previous card's look, runs a MotionLayout transition to that card's
 * expanded constraint set, highlights the new card and stores its option in updateBubbleSkin. An
 * API_SUCCESS on apiStatus shows a message and pops back, handing the profile type to the previous
 * screen.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation

import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.databinding.FragmentSkinTypeBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility

import java.util.Locale

import kotlinx.coroutines.launch

class UpdateSkinTypeFragment : Fragment() {

    private val TAG = UpdateSkinTypeFragment::class.java.name

    /**
     * Card currently drawn as selected, null until the first display call; updateViewBefore reads
     * it to restore its plain look before it is replaced.
     */
    private var selectedView: MaterialCardView? = null
    /**
     * Description text view that belongs to selectedView; it is hidden again when another card is
     * picked.
     */
    private var selectedDescriptionView: TextView? = null
    /**
     * Profile answer parsed from the "selected_profile" argument; onBackPress hands back its type,
     * or an empty string while it is null.
     */
    private var selectedProfileData: ProfileData? = null

    lateinit var mBinding: FragmentSkinTypeBinding
    lateinit var mainViewModel: MainViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment manager adds the returned root to container.
        mBinding = FragmentSkinTypeBinding.inflate(inflater, container, false)
        mBinding.root.setBackgroundColor(Color.WHITE)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so this fragment shares the same instance, and
        // its update fields, with the activity's other fragments.
        activity?.let {
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(
                MainViewModel::class.java
            )
            mBinding.viewModel = mainViewModel
        }
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Order matters: getBundleData fills updateBubbleList before setView registers its
        // observer. setView and initListener always read mainViewModel, which is only assigned
        // above when activity is non-null.
        getBundleData()
        setView()
        initListener()
    }

    /**
     * Without the "selected_profile" key, the view model fields are left as they are.
     */
    private fun getBundleData() {
        arguments?.let {
            if (it.containsKey("selected_profile")) {
                val data = it.getString("selected_profile")
                selectedProfileData = Gson().fromJson(data, ProfileData::class.java)
                selectedProfileData?.let { profileData ->
                    AppUtility.debugLog(TAG, " profile data ${Gson().toJson(profileData)}")
                    // A null id leaves updateQuestionId unchanged.
                    profileData.id?.let { id ->
                        mainViewModel.updateQuestionId = id.toInt()
                    }
                    // Setting this value triggers the observer registered in setView once the view
                    // lifecycle is started.
                    mainViewModel.updateBubbleList.value = profileData.options
                    mainViewModel.isUpdateTitle.value = true
                    // Only the first character is title-cased, e.g. "what is your skin type?"
                    // becomes "What is your skin type?". A null question gives an empty title.
                    mainViewModel.updateTitle.value = profileData.question?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    } ?: ""
                }
            }
        }
    }

    private fun setView() {
        // The three arrays are parallel: index i holds card i+1, its name view and its description
        // view, matching the option's position in updateBubbleList.
        val cvList = arrayOf(
            mBinding.cvItem1,
            mBinding.cvItem2,
            mBinding.cvItem3,
            mBinding.cvItem4,
            mBinding.cvItem5
        )
        val tvNameList = arrayOf(
            mBinding.tvName1,
            mBinding.tvName2,
            mBinding.tvName3,
            mBinding.tvName4,
            mBinding.tvName5
        )
        val tvDescList = arrayOf(
            mBinding.tvDesc1,
            mBinding.tvDesc2,
            mBinding.tvDesc3,
            mBinding.tvDesc4,
            mBinding.tvDesc5
        )

        // Runs on every new list value. The loop writes straight into the five-slot arrays, so the
        // list must hold at most five options. If several options are checked, the last one sets
        // both selectCount and updateBubbleSkin.
        mainViewModel.updateBubbleList.observe(viewLifecycleOwner, Observer { optionList ->
            var count = 0
            var selectCount = -1

            optionList?.forEach {
                tvNameList[count].text = it.option
                tvDescList[count].text = it.description
                AppUtility.debugLog(TAG, "checked ${it.isChecked} ${it.option}")
                if (it.isChecked) {
                    selectCount = count
                    mainViewModel.updateBubbleSkin.postValue(it)
                }
                count++
            }
            AppUtility.debugLog(TAG, " count $count cv size ${cvList.size}" + "selectCount" + selectCount)
            if (count < cvList.size)
                for (i in cvList.size - 1..count) {
                    AppUtility.debugLog(TAG, " reverse $i")
                }
            // Expand the preselected option once the layout has settled
            Handler(Looper.getMainLooper()).postDelayed({
                // Example: options [A, B checked, C] give count 3 and selectCount 1, so display2
                // expands the second card. With none checked, selectCount stays -1 and no card
                // expands.
                when (selectCount) {
                    0 -> {
                        display1(mBinding.cvItem1)
                    }
                    1 -> {
                        display2(mBinding.cvItem2)
                    }
                    2 -> {
                        display3(mBinding.cvItem3)
                    }
                    3 -> {
                        display4(mBinding.cvItem4)
                    }

                    4 -> {
                        display5(mBinding.cvItem5)
                    }
                }
            }, 500)
            // The anchor is the last filled card: count 3 gives cvList[2], and an empty list gives
            // maxOf(0, 1) - 1 = 0, the first card.
            addCustomViews(cvList[maxOf(count, 1) - 1].id)
        })
    }

    /**
     * Each card's click runs the matching displayN, passing the card itself as the view to
     * highlight.
     */
    fun initListener() {
        mBinding.cvItem1.setOnClickListener(View.OnClickListener { display1(it) })

        mBinding.cvItem2.setOnClickListener(View.OnClickListener { display2(it) })

        mBinding.cvItem3.setOnClickListener(View.OnClickListener { display3(it) })

        mBinding.cvItem4.setOnClickListener(View.OnClickListener { display4(it) })

        mBinding.cvItem5.setOnClickListener(View.OnClickListener { display5(it) })

        mBinding.motionLayoutType.setTransitionListener(object : MotionLayout.TransitionListener {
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

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                AppUtility.debugLog(
                    TAG,
                    "onTransitionCompleted current id $currentId"
                )
                // After every completed transition, whichever card was chosen, the container
                // scrolls back to its top.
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
        })

        // Only API_SUCCESS is acted on; other statuses are ignored here.
        mainViewModel.apiStatus.observe(viewLifecycleOwner) {
            if (it == RetrofitBuilder.ApiStatus.API_SUCCESS) {
                AppUtility.showSnackBar(
                    this.getString(R.string.profile_updated_successfully), activity
                )
                // Resetting to NONE matters because LiveData hands its last value to each new
                // observer. Left at API_SUCCESS, reopening this screen would show the message and
                // pop back at once.
                mainViewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
                onBackPress()
            }
        }
    }

    /**
     * Keep this order: updateViewBefore restores the card still held in selectedView, then the new
     * card and description are stored, then updateViewAfter styles them. Card 1 moves to R.id.end,
     * and cards 2 to 5 move to expand2 through expand5.
     */
    fun display1(it: View) {
        updateViewBefore()
        // currentState is read now, before the coroutine in setTransition runs, so the transition
        // starts from the state the layout held at the tap.
        setTransition(mBinding.motionLayoutType.currentState, R.id.end)
        selectedView = it as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc1
        updateViewAfter()

    }

    fun display2(it: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutType.currentState, R.id.expand2)
        selectedView = it as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc2
        updateViewAfter()

    }

    fun display3(it: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutType.currentState, R.id.expand3)
        selectedView = it as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc3
        updateViewAfter()

    }

    fun display4(it: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutType.currentState, R.id.expand4)
        selectedView = it as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc4
        updateViewAfter()

    }

    fun display5(it: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutType.currentState, R.id.expand5)
        selectedView = it as MaterialCardView
        selectedDescriptionView = mBinding.tvDesc5
        updateViewAfter()
    }

    /**
     * Does nothing when context is null or no card is selected. The radius is 100dp on phones and
     * 200dp on tablets, converted to pixels with the display density; at density 2.0, for example,
     * a phone card gets 200px.
     */
    private fun updateViewAfter() {
        context?.let { mContext ->
            val backgroundColor = ContextCompat.getColor(mContext, R.color.purple_500)

            selectedView?.let { cardView ->
                cardView.setCardBackgroundColor(backgroundColor)
                var size = 100f
                if (AppUtility.isTablet(mContext)) {
                    size = 200f
                }
                val radius: Float = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, size, mContext.getResources()
                        .getDisplayMetrics()
                )
                cardView.setStrokeColor(ContextCompat.getColor(mContext, R.color.black))
                cardView.setRadius(radius)
                cardView.setStrokeWidth(6)
                // Maps the card id to its option index; ids 6 and 7 give 5 and 6, which the bounds
                // check below keeps from reading past the list. Example: cvItem3 with only two
                // options gives index 2, which fails 2 < 2, so neither the description nor
                // updateBubbleSkin changes.
                val selectedViewId = when (cardView.id) {
                    R.id.cv_item1 -> 0
                    R.id.cv_item2 -> 1
                    R.id.cv_item3 -> 2
                    R.id.cv_item4 -> 3
                    R.id.cv_item5 -> 4
                    R.id.cv_item6 -> 5
                    R.id.cv_item7 -> 6
                    else -> -1
                }
                if (selectedViewId >= 0 && selectedViewId < (mainViewModel.updateBubbleList.value?.size
                        ?: 0)
                ) {
                    val textviewtext = mainViewModel.updateBubbleList.value?.get(selectedViewId)?.description
                    // TextUtils.isEmpty treats null and "" alike, so an option without a
                    // description keeps its text view hidden.
                    if (!TextUtils.isEmpty(textviewtext))
                        selectedDescriptionView?.visibility = View.VISIBLE
                    else
                        selectedDescriptionView?.visibility = View.GONE

                    // Assigned with .value, which must happen on the main thread; the click
                    // listeners and the main-looper Handler both call from there.
                    mainViewModel.updateBubbleSkin.value =
                        mainViewModel.updateBubbleList.value?.get(selectedViewId)
                }
            }
        }
    }

    /**
     * Gives the previous card its unselected look: white fill, a circle_black stroke of width 1,
     * and a 70dp radius (140dp on tablets). With no previous card, or a null context, nothing
     * happens.
     */
    private fun updateViewBefore() {
        selectedView?.let { cardView ->
            context?.let { mContext ->
                val whiteBackgroundColor = ContextCompat.getColor(mContext, R.color.white)
                cardView.setCardBackgroundColor(whiteBackgroundColor);
                val phoneSize = 70f
                var size = 140f
                val radius: Float = if (AppUtility.isTablet(mContext)) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, size, mContext.getResources()
                            .getDisplayMetrics()
                    )
                } else {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, phoneSize, mContext.getResources()
                            .getDisplayMetrics()
                    )
                }
                cardView.setStrokeColor(ContextCompat.getColor(mContext, R.color.circle_black));
                cardView.setStrokeWidth(1);
                cardView.radius = radius;
                selectedDescriptionView?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs inside lifecycleScope, so a launch that has not finished is cancelled when the fragment
     * is destroyed. A normal run sets the explicit start and end states, fixes the duration at
     * 1000 ms and plays it to the end.
     */
    private fun setTransition(layoutFrom: Int, layoutTo: Int) {
        lifecycleScope.launch {
            with(mBinding.motionLayoutType) {
                // Mid-transition the current state is unset; transitionToState goes on from where
                // the cards are, where setTransition would start from an unrelated constraint set.
                if (layoutFrom == ConstraintSet.UNSET) return@launch transitionToState(layoutTo)
                setTransition(layoutFrom, layoutTo)
                setTransitionDuration(1000)
                transitionToEnd()
            }
        }
    }

    /**
     * Adds a close icon and a save button to the root at runtime and places the scroll view
     * between the title and the button. The root must be a ConstraintLayout, or the cast throws.
     */
    private fun addCustomViews(topViewId: Int) {
        val constraintLayout = mBinding.root as ConstraintLayout


        val ivClose = ImageView(context)

        // ConstraintSet.connect works by view id, so the runtime icon needs a generated id.
        ivClose.id = View.generateViewId()
        ivClose.setImageResource(R.drawable.ic_close)
        // Padding is given in raw pixels, so its visible size changes with screen density.
        ivClose.setPadding(20, 20, 20, 20)

        val btnSave =
            (layoutInflater.inflate(R.layout.btn_save_changes, null) as FrameLayout).apply {
                findViewById<AppCompatButton>(R.id.btn_save_changes).setOnClickListener(
                    saveListener
                )
            }

        // Add the close icon and the save button to the ConstraintLayout
        constraintLayout.addView(ivClose)
        constraintLayout.addView(btnSave)

        ivClose.setOnClickListener { activity?.onBackPressed() }

        // Constraint positions
        val constraintSet = ConstraintSet()
        // Cloned after both addView calls, so the new views are already children of the layout
        // when the set is built.
        constraintSet.clone(constraintLayout)

        // Position btnSave at bottom, full-width
        constraintSet.connect(
            btnSave.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            btnSave.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        constraintSet.connect(
            btnSave.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )

        constraintSet.connect(
            mBinding.svMotion.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            mBinding.svMotion.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            mBinding.svMotion.id,
            ConstraintSet.TOP,
            mBinding.tvBubbleTitle.id,
            ConstraintSet.BOTTOM
        )
        // With its top tied to the title and its bottom to the save button, the scroll view stays
        // between the two.
        constraintSet.connect(mBinding.svMotion.id, ConstraintSet.BOTTOM, btnSave.id, ConstraintSet.TOP)

        constraintSet.connect(
            ivClose.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        constraintSet.connect(
            ivClose.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        constraintSet.applyTo(constraintLayout)
    }

    /**
     * currentView is set first so it already reads UPDATE_BUBBLE when checkValidation runs. Any
     * later API_SUCCESS on apiStatus is handled by the observer in initListener.
     */
    private val saveListener = View.OnClickListener {
        mainViewModel.currentView.value = Category.Screen.UPDATE_BUBBLE
        mainViewModel.checkValidation(mBinding.root as View)
    }

    fun callNextFragment() {
    }

    /**
     * Before popping, writes the profile type, or an empty string, under key "9" of the previous
     * back stack entry's savedStateHandle, so that destination can read it once shown again. With
     * no previous entry the value is dropped, and popBackStack still runs.
     */
    fun onBackPress() {
        val navController = Navigation.findNavController(mBinding.root)
        val previousEntry = navController.previousBackStackEntry
        previousEntry?.savedStateHandle?.set("9", selectedProfileData?.type ?: "")
        navController.popBackStack()
    }
}
