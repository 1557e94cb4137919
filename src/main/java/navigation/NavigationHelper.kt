/*
 * Forwards a navigation request to a NavController by nav graph id, with or without an argument
 * Bundle. @JvmStatic lets Java code call both methods as plain static methods.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by a destination or action id of the nav graph.
 */
object NavigationHelper {
    @JvmStatic
    fun navigate(controller: NavController, id: Int) {
        controller.navigate(id)
    }

    @JvmStatic
    fun navigateWithArgs(controller: NavController, id: Int, args: Bundle) {
        controller.navigate(id, args)
    }
}
