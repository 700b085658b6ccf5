/*
 * Shows a five-card skin-type picker inside a MotionLayout and expands the tapped card with an
 * animation. Card labels come from the first entry of the shared view model's skin list. The view
 * model is scoped to the activity, so the option stored in selectedSkinType outlives this view and
 * is highlighted again when the view is rebuilt. Every card tap runs the same sequence: reset the
 * previous card, start the transition, swap the selection references, then style the new card and
 * save its option. callNextFragment moves on to the micro-current screen.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.material.card.MaterialCardView
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentSkinTypeBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import kotlinx.coroutines.launch

class SkinTypeFragment : Fragment() {

    val TAG = SkinTypeFragment::class.java.name
    lateinit var mBinding: FragmentSkinTypeBinding
    /**
     * Card currently styled as selected. It stays null until the first selection, which is how
     * updateViewBefore knows there is nothing to reset.
     */
    private var selectedView: MaterialCardView? = null
    /**
     * Description text belonging to selectedView. The display methods always assign the two
     * together, so updateViewBefore can hide it whenever a card is set.
     */
    private var selectedDescriptionView: TextView? = null
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = FragmentSkinTypeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // setView reads mainViewModel straight after this, so it must be assigned first.
            // Keying the view model to the activity lets the activity's other fragments share its
            // state.
            mainViewModel = ViewModelProvider(it, AppViewModelFactory(it)).get(
                MainViewModel::class.java)
            mBinding.viewModel = mainViewModel
        }
        // Lets binding expressions on viewModel observe LiveData, and stop observing when the view
        // is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        setView()
        initListener()
    }

    private fun setView() {
        // Position i in both arrays pairs the name and description shown inside cvItem(i+1). This
        // is the same index updateViewAfter derives from the card id.
        val views = arrayOf(mBinding.tvName1, mBinding.tvName2, mBinding.tvName3, mBinding.tvName4, mBinding.tvName5)
        val description =
            arrayOf(mBinding.tvDesc1, mBinding.tvDesc2, mBinding.tvDesc3, mBinding.tvDesc4, mBinding.tvDesc5)

        // Only the first skin entry's options are shown, and option k fills slot k. An option at
        // index 5 or beyond would exceed the five-element arrays.
        mainViewModel.skinList.observe(viewLifecycleOwner, Observer { skins ->
            var index = 0
            skins[0].options?.forEach { option ->
                views[index].text = option.option
                description[index].text = option.description
                index++
            }
        })

        // This is read once, during view setup. A saved choice is only restored if skinList
        // already holds a value at that moment, because the lookup below uses skinList.value
        // rather than the observer.
        val selectedOption = mainViewModel.selectedSkinType.value
        selectedOption?.let { option ->

            // Get the index of the selected item in the options list
            val selectedIndex = mainViewModel.skinList.value?.get(0)?.options?.indexOfLast { it.id == option.id } ?: -1
            AppUtility.debugLog("SkinType", "selectCount $selectedIndex")
            // Example: saved option id C among options A, B, C gives index 2, so display3 runs.
            // indexOfLast picks the last match if ids repeat. A result of -1 (no list or no match)
            // hits no branch, so no card is highlighted.
            when (selectedIndex) {
                0 ->{
                    display1(mBinding.cvItem1)
                }
                1 ->{
                    display2(mBinding.cvItem2)
                }
                2 ->{
                    display3(mBinding.cvItem3)
                }
                3 ->{
                    display4(mBinding.cvItem4)
                }
                4 ->{
                    display5(mBinding.cvItem5)
                }
            }
        }
    }

    /**
     * Each card tap is routed to its display method. The transition listener only logs, except
     * that it scrolls the scroll view back to the top once a transition completes.
     */
    fun initListener() {
        val transitionListener = object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, start: Int, end: Int) {
                AppUtility.debugLog(TAG, "onTransitionStarted start $start end $end")
            }

            override fun onTransitionChange(p0: MotionLayout?, start: Int, end: Int, progress: Float) {
                AppUtility.debugLog(TAG, "onTransitionChange start $start end $end progress $progress")

            }

            override fun onTransitionCompleted(p0: MotionLayout?, currentId: Int) {
                AppUtility.debugLog(TAG, "onTransitionCompleted current id $currentId")
                // reset scroll view
                mBinding.svMotion.smoothScrollTo(0, 0)
            }

            override fun onTransitionTrigger(p0: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                AppUtility.debugLog(TAG, "onTransitionTrigger triggerId $triggerId positive $positive progress $progress")
            }
        }
        with(mBinding) {

            cvItem1.setOnClickListener {
                display1(it)
            }

            cvItem2.setOnClickListener {
                display2(it)
            }

            cvItem3.setOnClickListener {
                display3(it)
            }

            cvItem4.setOnClickListener {
                display4(it)
            }

            cvItem5.setOnClickListener {
                display5(it)
            }
            motionLayoutType.setTransitionListener(transitionListener)
        }
    }

    /**
     * The old card must be reset before selectedView is reassigned; otherwise it would keep the
     * selected look. The current MotionLayout state is passed as the transition start. Card 1
     * animates to R.id.end, while cards 2 to 5 animate to expand2 through expand5.
     */
    fun display1(it: View) {
        updateViewBefore()
        setTransition(mBinding.motionLayoutType.currentState, R.id.end)
        // The cast requires a MaterialCardView. The click listeners and setView pass only the
        // cvItem cards.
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
     * Applies the selected look: purple fill, a black stroke of 6 pixels and a wider corner
     * radius. For example, 100dp at a display density of 2.0 becomes 200px through applyDimension;
     * tablets use 200dp. The whole method is skipped when the fragment has no context.
     */
    private fun updateViewAfter() {
        context?.let {
            val color = ContextCompat.getColor(it, R.color.purple_500)
            selectedView!!.setCardBackgroundColor(color)
            //determine selected radius based on device type then update radius
            val radius = if (AppUtility.isTablet(it)) 200F else 100F
            val radiusInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius,
                it.resources.displayMetrics
            )
            selectedView!!.strokeColor = ContextCompat.getColor(it, R.color.black)
            selectedView!!.radius = radiusInPx
            selectedView!!.strokeWidth = 6
            // Maps the card id back to its option index. The -1 branch skips both the description
            // check and the save.
            val selectCount = when (selectedView!!.id) {
                R.id.cv_item1 -> 0
                R.id.cv_item2 -> 1
                R.id.cv_item3 -> 2
                R.id.cv_item4 -> 3
                R.id.cv_item5 -> 4
                else -> -1
            }
            if (selectCount >= 0) {
                // The description stays hidden when the option's text is null or empty.
                if (mainViewModel.skinList.value?.get(0)?.options?.get(selectCount)?.description.isNullOrEmpty()) {
                    selectedDescriptionView!!.visibility = View.GONE
                } else {
                    selectedDescriptionView!!.visibility = View.VISIBLE
                }
                // save assessment selection
                mainViewModel.selectedSkinType.value =
                    mainViewModel.skinList.value?.get(0)?.options?.get(selectCount)
            }

        }
    }

    /**
     * Undoes updateViewAfter on the previously selected card: white fill, a 70dp radius (140dp on
     * tablets), a 1 pixel circle_black stroke and a hidden description. It does nothing before the
     * first selection.
     */
    private fun updateViewBefore() {
        if (selectedView != null && context != null) {
            val color = ContextCompat.getColor(requireContext(), R.color.white)
            selectedView!!.setCardBackgroundColor(color)
            //determine old radius based on device type then update new radius
            val radius = if (AppUtility.isTablet(requireContext())) 140F else 70f
            val radiusInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius,
                requireContext().resources.displayMetrics
            )
            selectedView!!.radius = radiusInPx
            selectedView!!.strokeColor = ContextCompat.getColor(requireContext(), R.color.circle_black)
            selectedView!!.strokeWidth = 1
            selectedDescriptionView!!.visibility = View.GONE
        }
    }

    /**
     * Same reset as updateViewBefore, but with a caller-supplied radius in dp, and the stroke is
     * left unchanged.
     */
    private fun updateViewBefore1(radius: Float) {
        if (selectedView != null && context != null) {
            val color = ContextCompat.getColor(requireContext(), R.color.white)
            selectedView!!.setCardBackgroundColor(color)
            val radiusInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                radius,
                requireContext().resources.displayMetrics
            )
            selectedView!!.radius = radiusInPx
            selectedDescriptionView!!.visibility = View.GONE
        }
    }


    /**
     * startState is taken from currentState at the moment the display method runs, before the
     * coroutine is launched.
     */
    private fun setTransition(startState: Int, endState: Int) {
        lifecycleScope.launch {

            with(mBinding.motionLayoutType) {
                // Mid-transition the current state is unset; transitionToState goes on from where
                // the cards are, where setTransition would start from an unrelated constraint set.
                if (startState == ConstraintSet.UNSET) return@launch transitionToState(endState)
                // Setting an explicit start and end makes each tap animate directly from the
                // resting state to the tapped card's expanded state.
                setTransition(startState, endState)
                // Duration is in milliseconds and is set again each time, because setTransition
                // selects a new transition.
                setTransitionDuration(1000)
                transitionToEnd()
            }
        }
    }

    /**
     * The nav controller is found by walking up from tvBubbleTitle. The view must therefore be
     * attached to a hierarchy that hosts a NavHost with this action.
     */
    fun callNextFragment() {
        Navigation.findNavController(mBinding.tvBubbleTitle)
            .navigate(R.id.action_skinTypeFragment_to_microCurrentFragment)
    }

}
