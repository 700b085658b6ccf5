/*
 * Clears the activity's animator field when the animation ends, which marks that no animation is
 * running. A cancelled animator also ends through onAnimationEnd, so the other callbacks can stay
 * empty.
 */
package com.pelredor.myoliftqt.ui.session

import android.animation.Animator

class SlideUpAnimatorListener(val activity: SessionActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // Release the finished animator.
        activity.animator = null
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
