/*
 * Each time it is invoked, navigates the held controller along the home-to-game1 action through
 * NavigationHelper, with no arguments.
 */
package com.telrorio.dailyhoroscopesseven.ui

import androidx.navigation.NavController
import com.telrorio.dailyhoroscopesseven.R
import navigation.NavigationHelper

/**
 * A no-argument callback, so a listener can run this navigation later.
 */
class OpenCompatibilityAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(controller, R.id.action_navigation_home_to_game1Fragment)
    }
}
