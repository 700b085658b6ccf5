/*
 * Shows six skin condition cards filled from the options of entry 2 in the activity-scoped view
 * model's skinList, and keeps one of them selected. A selection comes from a card tap or, on
 * entry, from the view model's selectedSkinCondition. Each displayN call works in a fixed order:
 * updateViewBefore resets the previously selected card through the shared selectedView and
 * selectedDescriptionView fields, setTransition animates the MotionLayout to that card's
 * constraint set, then updateViewAfter highlights the new card and writes its option back to the
 * view model. callNextFragment moves on to the photo step.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.material.card.MaterialCardView
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentMySkinConditionBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import kotlinx.coroutines.launch

class MySkinConditionFragment : Fragment() {
    private val TAG: String = this::class.java.name

    /**
     * Both stay null until the first selection, so updateViewBefore has nothing to reset on the
     * first tap.
     */
    private var selectedDescriptionView: TextView? = null
    private var selectedView: MaterialCardView? = null
    lateinit var mBinding: FragmentMySkinConditionBinding
    lateinit var mainViewModel: MainViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mBinding =
            FragmentMySkinConditionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            // The view model is scoped to the activity, so skinList and selectedSkinCondition are
            // shared with other fragments of the same activity and outlive this view.
            mainViewModel = ViewModelProvider(
                this,
                AppViewModelFactory(this)
            )[MainViewModel::class.java]
            mBinding.viewModel = mainViewModel
        }
        // Without a lifecycle owner, LiveData expressions in the binding would not refresh.
        mBinding.lifecycleOwner = viewLifecycleOwner
        setView()
        initListener()
    }

    private fun setView() {
        try {
            val textNameViews = arrayOf(
                mBinding.tvName1,
                mBinding.tvName2,
                mBinding.tvName3,
                mBinding.tvName4,
                mBinding.tvName5,
                mBinding.tvName6
            )
            val descriptionViews = arrayOf(
                mBinding.tvDesc1,
                mBinding.tvDesc2,
                mBinding.tvDesc3,
                mBinding.tvDesc4,
                mBinding.tvDesc5,
                mBinding.tvDesc6
            )

            // Text binding runs each time skinList emits, pairing option i with name and
            // description view i, so only the first six options have views.
            mainViewModel.skinList.observe(viewLifecycleOwner) { list ->
                if (list[2].options != null) {
                    list[2].options?.forEachIndexed { index, option ->
                        textNameViews[index].text = option.option
                        descriptionViews[index].text = option.description
                    }
                }
            }
            // Stays -1 when nothing matches, for example when skinList has no value yet at this
            // point, and then no branch of the when below fires.
            var selectCount = -1
            // Reads skinList.value once instead of observing, so a selection is restored only if
            // the list is already loaded when the view is created.
            mainViewModel.selectedSkinCondition.value?.let { option ->
                mainViewModel.skinList.value?.get(2)?.options?.forEachIndexed { index, item ->

                    if (item.id == option.id) {
                        selectCount = index
                    }

                }
                AppUtility.debugLog("SkinType", "selectCount $selectCount")
                // Example: if the stored option's id equals that of option 3, selectCount is 3 and
                // card 4 is selected with its animation, as if it had been tapped.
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

                    5 -> {

                        display6(mBinding.cvItem6)
                    }
                }


            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun initListener() {
        // Only onTransitionCompleted changes the UI; the other callbacks just log.
        val transitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                AppUtility.debugLog(TAG, "onTransitionStarted start $startId end $endId")
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float
            ) {
                AppUtility.debugLog(
                    TAG, "onTransitionChange start $startId end $endId progress $progress"
                )
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                AppUtility.debugLog(TAG, "onTransitionCompleted current id $currentId")
                // After each expand or collapse finishes, the scroll view returns to the top.
                mBinding.svMotion.smoothScrollTo(0, 0)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
            ) {
                AppUtility.debugLog(
                    TAG,
                    "onTransitionTrigger triggerId $triggerId positive $positive progress $progress"
                )
            }

        }

        mBinding.cvItem1.setOnClickListener {
            display1(it)
        }

        mBinding.cvItem2.setOnClickListener {
            display2(it)
        }

        mBinding.cvItem3.setOnClickListener {
            display3(it)
        }

        mBinding.cvItem4.setOnClickListener {
            display4(it)
        }
        mBinding.cvItem5.setOnClickListener {
            display5(it)
        }
        mBinding.cvItem6.setOnClickListener {
            display6(it)
        }

        mBinding.motionLayoutCondition.setTransitionListener(transitionListener)
    }

    private fun display6(it: View) {
        try {
            updateViewBefore()
            setTransition(
                mBinding.motionLayoutCondition.currentState, R.id.expand6
            )
            // The view is cast to a card, and this call is wrapped in try so a failed cast is only
            // printed.
            selectedView = it as MaterialCardView
            selectedDescriptionView = mBinding.tvDesc6
            updateViewAfter()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun display7(it: View) {
        updateViewBefore()
        setTransition(
            mBinding.motionLayoutCondition.currentState, R.id.expand7
        )
        selectedView = it as MaterialCardView?
        updateViewAfter()
    }

    /**
     * Card 1 animates to the constraint set named end, while cards 2 to 6 use expand2 to expand6.
     */
    fun display1(it: View) {
        updateViewBefore()
        setTransition(
            mBinding.motionLayoutCondition.currentState, R.id.end
        )
        selectedView = it as MaterialCardView?
        selectedDescriptionView = mBinding.tvDesc1
        updateViewAfter()
    }

    fun display2(it: View) {
        updateViewBefore()
        setTransition(
            mBinding.motionLayoutCondition.currentState, R.id.expand2
        )
        selectedView = it as MaterialCardView?
        selectedDescriptionView = mBinding.tvDesc2
        updateViewAfter()
    }

    fun display3(it: View) {
        updateViewBefore()
        setTransition(
            mBinding.motionLayoutCondition.currentState, R.id.expand3
        )
        selectedView = it as MaterialCardView?
        selectedDescriptionView = mBinding.tvDesc3
        updateViewAfter()
    }

    fun display4(it: View) {
        updateViewBefore()
        setTransition(
            mBinding.motionLayoutCondition.currentState, R.id.expand4
        )
        selectedView = it as MaterialCardView?
        selectedDescriptionView = mBinding.tvDesc4
        updateViewAfter()
    }

    fun display5(it: View) {
        updateViewBefore()
        setTransition(
            mBinding.motionLayoutCondition.currentState, R.id.expand5
        )
        selectedView = it as MaterialCardView?
        selectedDescriptionView = mBinding.tvDesc5
        updateViewAfter()
    }

    /**
     * Highlighting draws on whatever selectedView and selectedDescriptionView hold, so the
     * displayN callers must assign them first.
     */
    private fun updateViewAfter() {
        context?.let {
            val strokeColor = ContextCompat.getColor(it, R.color.purple_500)
            selectedView?.setCardBackgroundColor(strokeColor)
            // The radius is set in dp and converted to pixels. For example, 100 dp at a density of
            // 2.0 gives 200 px.
            val targetRadius: Float = if (AppUtility.isTablet(it)) {
                200f
            } else {
                100f
            }
            val radiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, targetRadius, it.resources.displayMetrics
            )
            selectedView?.setStrokeColor(
                ContextCompat.getColor(
                    it, R.color.black
                )
            )
            selectedView?.radius = radiusPx
            selectedView?.strokeWidth = 6

            // The card's view id, not a stored index, selects the option. Card N maps to option
            // N-1.
            val position = when (selectedView?.id) {
                R.id.cv_item1 -> 0
                R.id.cv_item2 -> 1
                R.id.cv_item3 -> 2
                R.id.cv_item4 -> 3
                R.id.cv_item5 -> 4
                R.id.cv_item6 -> 5
                R.id.cv_item7 -> 6
                else -> -1 // Invalid ID
            }
            // With -1 the card stays highlighted, but no description is shown and the view model
            // is not updated.
            if (position >= 0) {
                val desc = mainViewModel.skinList.value?.get(2)
                    ?.options?.get(position)?.description
                // The description view is shown only for a non-empty description. A null or blank
                // description hides it.
                if (!TextUtils.isEmpty(desc)) {
                    selectedDescriptionView?.visibility = View.VISIBLE
                } else {
                    selectedDescriptionView?.visibility = View.GONE
                }
                // Writing the option back is what lets setView reselect this card when the view is
                // recreated.
                mainViewModel.selectedSkinCondition.value =
                    mainViewModel.skinList.value?.get(2)?.options?.get(position)
            }
        }

    }

    /**
     * Must run before selectedView is reassigned, because it resets the old card. Called after
     * reassignment, it would undo the new highlight.
     */
    private fun updateViewBefore() {
        if (selectedView != null) {


            context?.let {
                // These are the unselected values: white background, a 70 dp radius on phones or
                // 140 dp on tablets, a stroke width of 1, and a hidden description. They undo the
                // values set by updateViewAfter.
                val strokeColor = ContextCompat.getColor(it, R.color.white)
                selectedView?.setCardBackgroundColor(strokeColor)
                val targetRadius: Float = if (AppUtility.isTablet(it)) {
                    140f
                } else {
                    70f
                }
                val radiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, targetRadius, it.resources.displayMetrics
                )
                selectedView?.setStrokeColor(
                    ContextCompat.getColor(
                        it, R.color.circle_black
                    )
                )
                selectedView?.strokeWidth = 1
                selectedView?.radius = radiusPx
                selectedDescriptionView?.visibility = View.GONE
            }

        }
    }


    /**
     * start is the layout's currentState read by the caller at call time, and end is the target
     * constraint set id.
     */
    private fun setTransition(start: Int, end: Int) {
        lifecycleScope.launch {
            val motionLayout = mBinding.motionLayoutCondition
            // Mid-transition the current state is unset; transitionToState goes on from where the
            // cards are, where setTransition would start from an unrelated constraint set.
            if (start == ConstraintSet.UNSET) return@launch motionLayout.transitionToState(end)
            // Setting the pair and then calling transitionToEnd animates from the current set to
            // the target over 1000 ms.
            motionLayout.setTransition(start, end)
            motionLayout.setTransitionDuration(1000)
            motionLayout.transitionToEnd()
        }
    }

    fun callNextFragment() {
        // The nav controller is found from a view inside this fragment's layout, so this only
        // works while the view exists.
        Navigation.findNavController(mBinding.motionLayoutCondition)
            .navigate(R.id.action_mySkinConditionFragment_to_takePhotoFragment)
    }

}
