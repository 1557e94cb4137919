/*
 * Each time it is invoked, navigates the held controller along the home-to-fortune-cookie action
 * through NavigationHelper, with no arguments.
 */
package com.telrorio.dailyhoroscopesseven.ui

import androidx.navigation.NavController
import com.telrorio.dailyhoroscopesseven.R
import navigation.NavigationHelper

/**
 * A no-argument callback that a listener can store and run on demand.
 */
class OpenCardOfDayAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(controller, R.id.action_navigation_home_to_Fortune_Cookie_Fragment)
    }
}
