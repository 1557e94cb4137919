/*
 * Returns a new SignSelectionViewModel whatever class is requested; the cast is unchecked, so the
 * request is assumed to name that class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.horoscope.vm.SignSelectionViewModel

class SignSelectionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SignSelectionViewModel() as T
}
