/*
 * A click action that reads both chosen signs and resets the selection view model to its starting
 * state. It then navigates to the results screen with the two signs as arguments.
 */
package app.clicks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.horoscope.vm.SignSelectionViewModel
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.ui.CompatibilityFragment
import navigation.NavigationHelper

/**
 * Implements () -> Unit, so it can be passed wherever a plain click function is expected.
 */
class OpenCompatibilityResultsAction(
    private val fragment: CompatibilityFragment
) : () -> Unit {
    override fun invoke() {
        // Both signs must be chosen or this throws. Each sign is passed as ordinal minus one, e.g.
        // ordinal 3 gives 2, and the first constant gives -1.
        val arg1 = (fragment.viewModel.selectedSignLive.value!!.ordinal) - 1
        val arg2 = (fragment.viewModel.previousSignLive.value!!.ordinal) - 1
        // The view model outlives the view on the back stack: back from the detail, a new pick starts.
        with(fragment.viewModel) {
            // Runs only after both arguments are read, because it overwrites the LiveData they
            // came from. The plain fields and the LiveData are both reset, so code reading either
            // one sees None and MODE_FIRST.
            selectedSign = HoroscopeSigns.None
            previousSign = HoroscopeSigns.None
            mode = SignSelectionViewModel.Mode.MODE_FIRST
            selectedSignLive.value = selectedSign
            previousSignLive.value = previousSign
            modeLive.value = mode
        }
        // The keys sign1 and sign2 must match the names the destination reads from its arguments.
        NavigationHelper.navigateWithArgs(
            fragment.findNavController(), R.id.compatibilityResultsFragment, bundleOf(
                "sign1" to arg1,
                "sign2" to arg2
            )
        )
    }
}
