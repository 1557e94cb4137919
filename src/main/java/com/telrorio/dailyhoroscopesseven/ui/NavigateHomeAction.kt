/*
 * A function object that, when invoked, uses NavigationHelper to send the splash fragment's
 * NavController along the global action to the home screen.
 */
package com.telrorio.dailyhoroscopesseven.ui

import androidx.navigation.fragment.findNavController

import com.telrorio.dailyhoroscopesseven.R

import navigation.NavigationHelper

class NavigateHomeAction(private val fragment: SplashFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(fragment.findNavController(), R.id.action_global_to_homeFragment)
    }
}
