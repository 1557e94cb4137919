package app.clicks

import android.view.View
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.android.CAS
import kotlinx.coroutines.launch
import navigation.NavigationHelper

open class BaseAdFragment : Fragment() {
    protected val viewCache = mutableMapOf<Int, View>()

    fun navigateUp() {
        findNavController().navigateUp()
    }

    /**
     * onDone runs when an ad is shown or fails to show, but never when CAS.manager is null.
     */
    fun showAdThen(onDone: () -> Unit) {
        CAS.manager?.showInterstitial(requireActivity(), object : AdCallback {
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
            override fun onShown(ad: com.cleversolutions.ads.AdAgent) {
                onDone()
            }
        })
    }

    fun showInterstitialAndPerformAction(action: () -> Unit) = showAdThen(action)

    /** Shows an ad, then goes to the destination or action id. */
    fun showInterstitialAndNavigate(id: Int) = showAdThen { NavigationHelper.navigate(findNavController(), id) }

    /**
     * Shows a rewarded ad as the price of a result: the block runs once the reward is earned, or when
     * there is no ad to show; an ad closed before its reward goes to the destination or action id instead.
     */
    fun showRewardedAndNavigate(id: Int, onRewarded: suspend () -> Unit) {
        CAS.manager?.showRewardedAd(requireActivity(), object : AdCallback {
            private var rewarded = false

            override fun onComplete() {
                rewarded = true
                lifecycleScope.launch { onRewarded() }
            }

            override fun onClosed() {
                if (!rewarded) NavigationHelper.navigate(findNavController(), id)
            }

            override fun onShowFailed(message: String) {
                lifecycleScope.launch { onRewarded() }
            }
        })
    }

    /** Runs the block only while the fragment still has its views (e.g. after a delay). */
    fun runSafely(block: () -> Unit) {
        if (isAdded && view != null) block()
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
