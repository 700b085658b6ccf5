/*
 * Lays out a linear list whose children shrink and fade with their distance from the horizontal
 * centre, and reports the largest child when scrolling stops. After each layout pass and each
 * consumed scroll, the scale is recomputed for every attached child, so the effect follows the
 * list as it moves. When the scroll state returns to idle, the child with the largest vertical
 * scale is passed to the registered listener.
 */
package com.pelredor.myoliftqt.ui.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class SliderLayoutManager(context: Context, orientation: Int, reverseLayout : Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var onScrollStopListener : onStopListener?=null
    var scaleDownBy = 0.66f
    var scaleDownDistance = 0.9f

    /**
     * When true, alpha follows the scale, so distant children also fade.
     */
    var isChangeAlpha=true  // to change the alpha value

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        scaleDownView()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val orientation = orientation
        return if (orientation == LinearLayoutManager.VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            scaleDownView()
            scrolled
        } else {
            0
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val orientation = orientation
        return if (orientation == LinearLayoutManager.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleDownView()
            scrolled
        } else {
            // In vertical orientation no horizontal scroll is consumed.
            0
        }
    }

    private fun scaleDownView() {
        // The distance is measured along the width from the left and right edges, whatever the
        // orientation.
        val mid = width / 2f
        val d0 = 0f
        // Example: width 1000 gives mid 500 and d1 450; a child centred at 275 is 225 away, so
        // scale = 1 - 0.66*225/450 = 0.67, and any child 450 or more away stays at 0.34.
        val d1 = scaleDownDistance * mid//to apply the scaling after the specific distance
        val s0 = 1f
        val s1 = scaleDownBy //apply the scaling how much
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Calculate the scale for the view from its distance to the middle
            val childMid = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            val scale = s0 - s1 * min(d1, abs(mid - childMid)) / (d0 + d1)
            child.scaleX = scale
            child.scaleY = scale
            if(isChangeAlpha){
                child.alpha = scale
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; on equal scales the earliest child in index
        // order is kept.
        if(state==0){
            if(onScrollStopListener!= null){
                var maxY = 0f
                var maxCh = 0
                for(ch in 0  until childCount){
                    if(maxY < getChildAt(ch)!!.scaleY){
                        maxY = getChildAt(ch)!!.scaleY
                        maxCh = ch
                    }
                }
                onScrollStopListener!!.selectedView(getChildAt(maxCh))
            }
        }
    }

    interface onStopListener {
        fun selectedView(view: View?)
    }

    fun setOnScrollStopListener(onScrollStopListener: onStopListener?) {
        this.onScrollStopListener = onScrollStopListener
    }

}
