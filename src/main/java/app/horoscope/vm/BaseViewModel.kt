/*
 * isLoading starts at true, and nothing here changes it, so subclasses must set it to false
 * themselves.
 */
package app.horoscope.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of the screens' view models: isLoading is true until a load fails or ends.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val isLoading = MutableLiveData(true)
}
