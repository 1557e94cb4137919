/*
 * Picks a random answer from the shared answers array and writes it into the fragment's answer
 * text. For "genie" the answer is wrapped in a format string first. It hides the description and
 * the ask button, then fades in the second image and the answer container together over 1000 ms
 * each. The listener on the image fade makes the answer text visible when that fade ends.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.animation.ObjectAnimator
import android.view.View

import com.telrorio.dailyhoroscopesseven.R

class ShowAnswerAction(private val fragment: RandomAnswerFragment) : () -> Unit {
    override fun invoke() {
        // Get answer
        val answers = fragment.resources.getStringArray(R.array.magic_ball_and_genie_answers)
        // random() throws NoSuchElementException if the string array is empty.
        val random = answers.random()

        // Set text
        fragment.randomText.text = if (fragment.gameType == "genie") {
            fragment.getString(R.string.genie_answer, random)
        } else {
            random
        }

        fragment.gameDescription.visibility = View.INVISIBLE
        fragment.askButton.visibility = View.INVISIBLE

        // Animation
        val fadeInImage = ObjectAnimator.ofFloat(fragment.image2, View.ALPHA, 0f, 1f)
        val fadeInText = ObjectAnimator.ofFloat(fragment.randomContainer, View.ALPHA, 0f, 1f)
        fadeInText.duration = 1000
        fadeInImage.duration = 1000
        // Only the image animator has the listener, so the answer text appears when the image fade
        // finishes.
        fadeInImage.addListener(AnswerAnimationListener(fragment))
        fadeInImage.start()
        fadeInText.start()
    }
}
