package app.clicks

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.android.CAS

open class BaseAdFragment : Fragment() {
    protected val viewCache = mutableMapOf<Int, View>()

    fun navigateUp2() {
        findNavController().navigateUp()
    }

    /**
     * onDone runs when an ad is shown or fails to show, but never when CAS.c is null.
     */
    fun showAdThen(onDone: () -> Unit) {
        CAS.c?.a(requireActivity(), object : AdCallback {
            // Completion, close and click events are ignored; only show success or failure
            // continues the flow.
            @MainThread
            override fun onComplete() {}

            @MainThread
            override fun onClosed() {}

            @MainThread
            override fun onClicked() {}

            override fun onShowFailed(message: String) {
                onDone()
            }
            override fun onShown(ad: com.cleversolutions.ads.d) {
                onDone()
            }
        })
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Drops cached views with the view hierarchy so they do not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
