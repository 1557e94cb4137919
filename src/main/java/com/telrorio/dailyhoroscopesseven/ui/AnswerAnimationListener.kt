/*
 * Makes the answer text visible once the image fade-in animator calls onAnimationEnd; the other
 * three callbacks do nothing.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.animation.Animator
import android.view.View

class AnswerAnimationListener(private val fragment: RandomAnswerFragment) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // randomText is a lateinit field set in onCreateView, so this needs the fragment's view to
        // have been created.
        fragment.randomText.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
