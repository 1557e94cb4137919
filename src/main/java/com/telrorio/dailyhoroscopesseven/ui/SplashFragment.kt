/*
 * Plays the animated intro and waits for a tap to go home. Eight star images fade from transparent
 * to opaque over 4500 ms. The title starts after 3500 ms and takes 3500 ms, so it is fully shown
 * at 7000 ms. The subtitle then starts at 7000 ms and finishes at 8000 ms. All ten animators sit
 * in one AnimatorSet started together, so the start delays alone create the staggering. Navigation
 * happens only when the user taps the main container, through NavigateHomeAction. Nothing moves on
 * by itself when the animation ends.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.clicks.BaseAdFragment

import com.telrorio.dailyhoroscopesseven.R

class SplashFragment : BaseAdFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Star animations
        val first = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_first_splash_star), View.ALPHA, 0f, 1f)
        first.setDuration(4500)
        val second = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_second_splash_star), View.ALPHA, 0f, 1f)
        second.setDuration(4500)
        val third = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_third_splash_star), View.ALPHA, 0f, 1f)
        third.setDuration(4500)
        val fourth = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_fourth_splash_star), View.ALPHA, 0f, 1f)
        fourth.setDuration(4500)
        val fifth = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_fifth_splash_star), View.ALPHA, 0f, 1f)
        fifth.setDuration(4500)
        val sixth = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_sixth_splash_star), View.ALPHA, 0f, 1f)
        sixth.setDuration(4500)
        val seventh = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_seventh_splash_star), View.ALPHA, 0f, 1f)
        seventh.setDuration(4500)
        val eight = ObjectAnimator.ofFloat(view.findViewById<ImageView>(R.id.image_eight_splash_star), View.ALPHA, 0f, 1f)
        eight.setDuration(4500)
        val splash = ObjectAnimator.ofFloat(view.findViewById<TextView>(R.id.title), View.ALPHA, 0f, 1f)
        // Title timing: 3500 ms delay plus 3500 ms duration ends at 7000 ms, exactly when the
        // subtitle's delay runs out.
        splash.setStartDelay(3500)
        splash.setDuration(3500)
        val subSplash = ObjectAnimator.ofFloat(view.findViewById<TextView>(R.id.sub_splash), View.ALPHA, 0f, 1f)
        subSplash.setStartDelay(7000)
        subSplash.setDuration(1000)
        // playTogether starts every animator at the same moment, and each one's own start delay
        // then decides when it actually begins.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(first, second, third, fourth, fifth, sixth, seventh, eight,
            splash, subSplash)
        animatorSet.start()

        // Navigate on click
        view.findViewById<ConstraintLayout>(R.id.main_container).setOnClickListener { NavigateHomeAction(this).invoke() }
    }
}
