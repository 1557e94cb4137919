/*
 * When invoked, passes its bundle as arguments to the predictions-to-game2 action on the held
 * controller. The bundle is held by reference, so changes made before invoking are sent.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.telrorio.dailyhoroscopesseven.R
import navigation.NavigationHelper

/**
 * Uses the same action as OpenCookieGameAction; only the bundle given per instance differs.
 */
class OpenShellGameAction(private val controller: NavController, private val bundle: Bundle) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigateWithArgs(controller, R.id.action_navigation_predictions_to_game2Fragment, bundle)
    }
}
