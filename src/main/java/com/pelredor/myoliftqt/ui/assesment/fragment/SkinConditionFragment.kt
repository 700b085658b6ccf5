/*
 * Shows five circle views inside a MotionLayout and animates the layout so the tapped circle is
 * highlighted and expanded. Tapping a circle swaps the highlight background and calls
 * setTransition, which moves the MotionLayout from its current state to a state id chosen for that
 * circle. A second path builds a MotionScene in code: createScene takes a start set from
 * initStartSet and an end set from initEndSet, where sendToParent enlarges the clicked circle and
 * the other circles are re-anchored. swap writes into a given ConstraintSet a layout where two
 * circles trade places. All of these reach views through mBinding, so none may run before
 * onCreateView.
 */
package com.pelredor.myoliftqt.ui.assesment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionScene
import androidx.constraintlayout.motion.widget.TransitionBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentSkinConBinding
import com.pelredor.myoliftqt.ui.utils.AppUtility

import java.util.ArrayList

class SkinConditionFragment : Fragment() {
    /**
     * setListItems stores the caller's list reference, so later changes the caller makes to that
     * list show through getListItems.
     */
    private var listItems : ArrayList<CircleItem> = ArrayList()
    private lateinit var mBinding: FragmentSkinConBinding
     /**
      * Null until setCurrentItem is called; the setter also accepts null, which clears it.
      */
     private var currentItem:CircleItem?=null
    fun getListItems(): ArrayList<CircleItem> {
        return listItems
    }

    fun setListItems(listItems: ArrayList<CircleItem>) {
        this.listItems = listItems
    }
    fun getCurrentItem():CircleItem?{
        return currentItem
    }

    fun setCurrentItem( currentItem: CircleItem?){
        this.currentItem = currentItem
    }
    /**
     * index is fixed at construction, while title and desc can be changed in place.
     */
    class CircleItem(val index:Int,var title:String,var desc:String)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * Sets mBinding, which every other method reads, so calling them earlier throws
         * UninitializedPropertyAccessException.
         */
        mBinding = FragmentSkinConBinding.inflate(inflater, container, false)
        return mBinding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only here, once the binding exists, since initListener reads
        // mBinding.
        initListener()
    }

    /**
     * Last tapped circle, or null before any tap; each click handler puts circle_1 back on it
     * before highlighting the new one.
     */
    private var selectedView : View ?=null
    /**
     * All five handlers follow the same three steps with a different target state: tvItem1 targets
     * R.id.end, and tvItem2 to tvItem5 target item2_expand to item5_expand.
     */
    fun initListener(){

        mBinding.tvItem1.setOnClickListener{
            // The previous circle is reset before the new one is highlighted, so clicking the
            // circle that is already selected keeps it highlighted.
            selectedView?.setBackgroundResource(R.drawable.circle_1)
            mBinding.tvItem1.setBackgroundResource(R.drawable.circle_selected)
            // Starting from currentState makes the motion run from whatever layout is showing now
            // to the tapped circle's state.
            setTransition(mBinding.motionLayout.currentState, R.id.end)

            // it is the clicked view, tvItem1 here, kept so the next tap knows which background to
            // reset.
            selectedView = it


        }
        mBinding.tvItem2.setOnClickListener{
            selectedView?.setBackgroundResource(R.drawable.circle_1)
            mBinding.tvItem2.setBackgroundResource(R.drawable.circle_selected)

            setTransition(mBinding.motionLayout.currentState, R.id.item2_expand)
            selectedView = it
        }
        mBinding.tvItem3.setOnClickListener{
            selectedView?.setBackgroundResource(R.drawable.circle_1)
            mBinding.tvItem3.setBackgroundResource(R.drawable.circle_selected)
            setTransition(mBinding.motionLayout.currentState, R.id.item3_expand)

            selectedView = it
        }
        mBinding.tvItem4.setOnClickListener{
            selectedView?.setBackgroundResource(R.drawable.circle_1)
            mBinding.tvItem4.setBackgroundResource(R.drawable.circle_selected)
            setTransition(mBinding.motionLayout.currentState, R.id.item4_expand)
            selectedView = it
        }
        mBinding.tvItem5.setOnClickListener{
            selectedView?.setBackgroundResource(R.drawable.circle_1)
            mBinding.tvItem5.setBackgroundResource(R.drawable.circle_selected)

            setTransition(mBinding.motionLayout.currentState, R.id.item5_expand)
            selectedView = it
        }

    }
    private fun setTransition(startId: Int, endId: Int) {
        mBinding.motionLayout.apply {
            // Mid-transition the current state is unset; transitionToState goes on from where the
            // views are, where setTransition would start from an unrelated constraint set.
            if (startId == ConstraintSet.UNSET) return transitionToState(endId)
            // Builds a transition between exactly these two state ids, so the motion goes straight
            // from the current state to the target.
            setTransition(startId, endId)
            // Duration is in milliseconds, so each tap animates over five seconds.
            setTransitionDuration(5000)
            transitionToEnd()
        }
    }
   /**
    * Holds the scene made by createScene and stays null until that method runs.
    */
   private  var scene:androidx.constraintlayout.motion.widget.MotionScene?=null
    private fun createScene(clickedViewID:Int){

        // A new scene is made on each call and replaces the one held before.
        scene = MotionScene(mBinding.motionLayout)


        // The start set must be read before the end set, because initEndSet applies its changes to
        // the layout; in the other order the start set would capture the end positions.
        val startSet = initStartSet(mBinding.motionLayout, clickedViewID)
        val endSet = initEndSet(mBinding.motionLayout, clickedViewID)

        // The three R.id values name the transition and its two constraint sets inside the new
        // scene, while startSet and endSet supply their constraints.
        val transition = TransitionBuilder.buildTransition(
            scene,
            R.id.transition_id,
            R.id.start_set_id,
            startSet,
            R.id.end_set_id,
            endSet
        )


        scene!!.setTransition(transition)


        // setScene replaces the scene the MotionLayout was running; the 3000 ms run then plays it
        // from start to end.
        mBinding.motionLayout.setScene(scene)
        mBinding.motionLayout.apply {
            setTransitionDuration(3000)
            this.transitionToEnd()
        }

    }
    private fun initStartSet(constraintLayout: ConstraintLayout, selectedViewId: Int): ConstraintSet {

// instantiate a new ConstraintSet that will
// represent the "Start State".
        val cloneSet = ConstraintSet()
        // Cloning copies every child's current constraints, and applying them straight back leaves
        // the layout as it was.
        cloneSet.clone(constraintLayout)
        cloneSet.applyTo(constraintLayout)
        return cloneSet
    }
    private fun initEndSet(constraintLayout: ConstraintLayout, selectedViewId: Int): ConstraintSet {

// instantiate a new ConstraintSet that will
// represent the "End State".
        val cloneSet = ConstraintSet()
        cloneSet.clone(constraintLayout)
        // The clicked circle is enlarged and pinned first, so the branches below can hang the
        // other circles off it.
        sendToParent(selectedViewId, cloneSet)
        // Rearrange the remaining circles around the enlarged one.

        when (selectedViewId) {
            // tvItem2 goes right of tvItem3 and under tvItem1, and tvItem5 drops under tvItem3,
            // between the parent start and tvItem4.
            R.id.tvItem1 -> {

                cloneSet.connect(mBinding.tvItem2.id,ConstraintSet.START,mBinding.tvItem3.id,ConstraintSet.END)
                cloneSet.connect(
                    mBinding.tvItem2.id,
                    ConstraintSet.TOP,
                    mBinding.tvItem1.id,
                    ConstraintSet.BOTTOM)
                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.TOP,mBinding.tvItem3.id,ConstraintSet.BOTTOM)
                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.END,mBinding.tvItem4.id,ConstraintSet.START)
            }

            // tvItem1 goes left of tvItem4 under tvItem2, and tvItem5 goes under tvItem4 and right
            // of tvItem3.
            R.id.tvItem2 -> {

                cloneSet.connect(mBinding.tvItem1.id,ConstraintSet.END,mBinding.tvItem4.id,ConstraintSet.START)
                cloneSet.connect(mBinding.tvItem1.id,ConstraintSet.TOP,mBinding.tvItem2.id,ConstraintSet.BOTTOM)


                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.TOP,mBinding.tvItem4.id,ConstraintSet.BOTTOM)
                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.START,mBinding.tvItem3.id,ConstraintSet.END)

            }

            // tvItem1 and tvItem2 form a row under tvItem3 starting at the parent edge, and
            // tvItem4 and tvItem5 form a second row under them.
            R.id.tvItem3 -> {

                cloneSet.connect(mBinding.tvItem1.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
                cloneSet.connect(mBinding.tvItem1.id,ConstraintSet.TOP,mBinding.tvItem3.id,ConstraintSet.BOTTOM)



                cloneSet.connect(mBinding.tvItem2.id,ConstraintSet.START,mBinding.tvItem1.id,ConstraintSet.END)
                cloneSet.connect(mBinding.tvItem2.id,ConstraintSet.TOP,mBinding.tvItem3.id,ConstraintSet.BOTTOM)


                cloneSet.connect(mBinding.tvItem4.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
                cloneSet.connect(mBinding.tvItem4.id,ConstraintSet.TOP,mBinding.tvItem1.id,ConstraintSet.BOTTOM)

                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.START,mBinding.tvItem4.id,ConstraintSet.END)
                cloneSet.connect(mBinding.tvItem5.id,ConstraintSet.TOP,mBinding.tvItem2.id,ConstraintSet.BOTTOM)

            }
        }


        // Applying here changes the live layout at once, before any transition runs, besides
        // returning the set.
        cloneSet.applyTo(constraintLayout)
        return cloneSet
    }
    private fun sendToParent(clickedViewID:Int, constraintSet: ConstraintSet) {
        // Sets the size to 500 by 500 pixels; tying both start and end to the parent centres the
        // view horizontally, and its top is pinned to the parent top.
        constraintSet.constrainWidth(clickedViewID, 500)
        constraintSet.constrainHeight(clickedViewID, 500)
        constraintSet.connect(clickedViewID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(clickedViewID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(clickedViewID, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }
    /**
     * Only writes into constraintSet and applies nothing to the layout, so the caller must apply
     * the set or use it in a transition.
     */
    fun swap(previousView: View, currentView: View, constraintSet: ConstraintSet) {


        // Fixed order of the five circles; the first loop only logs their ids.
        val arr=   arrayOf(mBinding.tvItem1,mBinding.tvItem2,mBinding.tvItem3,mBinding.tvItem4,mBinding.tvItem5)


        for (i in arr.indices) {
            val constraintLayout_i = arr[i]
            AppUtility.debugLog("Skin","id ${ constraintLayout_i.id}")
        }

        // Every circle except the two being swapped; these are re-anchored in the loop below.
        val constraintLayouts: MutableList<TextView> = ArrayList()
        for (i in arr.indices) {
            val constraintLayout_i = arr[i]
            if (constraintLayout_i.id != previousView.id && constraintLayout_i.id != currentView.id) {
                constraintLayouts.add(constraintLayout_i)
            }
        }


        // Read from the live layout params rather than from constraintSet, so it reflects what is
        // on screen now; the cast throws unless currentView sits in a ConstraintLayout.
        val layoutParamsParentDetailMovingView = currentView.layoutParams as ConstraintLayout.LayoutParams


        // previousView shrinks to 250 by 250 pixels and goes under currentView at the parent
        // start, with its end tied to the start of whatever currentView's end was tied to.
        constraintSet.constrainWidth(previousView.id, 250)
        constraintSet.constrainHeight(previousView.id, 250)
        constraintSet.connect(previousView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

        constraintSet.connect(previousView.id,ConstraintSet.TOP,currentView.id,ConstraintSet.BOTTOM)
        constraintSet.connect(previousView.id, ConstraintSet.END, layoutParamsParentDetailMovingView.endToStart, ConstraintSet.START)


        // Each anchor follows one rule: if the view pointed at previousView it now points at
        // currentView, otherwise at previousView. For example, with topToBottom equal to
        // previousView's id the top goes to currentView's bottom, and with any other value it goes
        // to previousView's bottom.
        for (i in constraintLayouts.indices) {
            val layoutParamsLeft = constraintLayouts[i].layoutParams as ConstraintLayout.LayoutParams
            constraintSet.connect(
                constraintLayouts[i].id,
                ConstraintSet.TOP,
                if (layoutParamsLeft.topToTop == previousView.id) currentView.id else previousView.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                constraintLayouts[i].id,
                ConstraintSet.TOP,
                if (layoutParamsLeft.topToBottom == previousView.id) currentView.id else previousView.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                constraintLayouts[i].id,
                ConstraintSet.START,
                if (layoutParamsLeft.startToStart == previousView.id) currentView.id else previousView.id,
                ConstraintSet.START
            )
            constraintSet.connect(
                constraintLayouts[i].id,
                ConstraintSet.START,
                if (layoutParamsLeft.startToEnd == previousView.id) currentView.id else previousView.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                constraintLayouts[i].id,
                ConstraintSet.END,
                if (layoutParamsLeft.endToEnd == previousView.id) currentView.id else previousView.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                constraintLayouts[i].id,
                ConstraintSet.END,
                if (layoutParamsLeft.endToStart == previousView.id) currentView.id else previousView.id,
                ConstraintSet.START
            )
        }
    }


}
