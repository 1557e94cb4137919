/*
 * Hosts one mediated banner inside a ViewGroup: it loads the banner through the manager, attaches
 * its view when the container is visible, and refreshes it on a countdown. loadNextAd posts a
 * manager task on a worker thread, and the result comes back through attachAd. attachAd posts
 * onBannerReady to the main thread, which then calls updateView. updateView adds the ad's view
 * when the sizes match and starts RefreshTask, which lowers refreshCountdown on each run and asks
 * for the next ad once the countdown falls below zero. The loading flag, loadInProgress and
 * currentAd together keep loads from overlapping, and AdRunnable carries release, failure and
 * reload work back to the main thread.
 */
package com.cleversolutions.internal.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdAgent
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.BannerListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.cleversolutions.ads.android.R
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.basement.AbstractHandlerTask
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.content.ContentRunnable
import com.cleversolutions.internal.content.AbstractAdContent
import com.cleversolutions.internal.content.HiddenAgentContent
import com.cleversolutions.internal.lastpagead.LastPageNativeAd
import com.cleversolutions.internal.mediation.AdEventListener
import com.cleversolutions.internal.services.CoreState
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The only declared constructor takes all three arguments. Agent load results arrive through
 * AdEventListener, and receipt and click events through AdCallback.
 */
@SuppressLint("ViewConstructor")
open class BannerViewImpl(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ViewGroup(context, attrs, defStyleAttr), AdEventListener, AdCallback {

    /**
     * Read by onLayout to place the single child; requesting layout on each change makes a new
     * gravity take effect on the next pass.
     */
    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Handle to the scheduled RefreshTask. It is cancelled and cleared when a load starts or the
     * view hides, and updateView checks isActive before posting another.
     */
    private var refreshJob: HandlerTask? = null
    /**
     * The task holds this view only through a WeakReference, so a pending job does not keep the
     * view reachable; once the view is collected the task returns false.
     */
    private var refreshTask: RefreshTask = RefreshTask(WeakReference(this))
    /**
     * Non-null makes isAdBusy true, and it stops onLoadFailed from reporting a failure to the
     * listener.
     */
    private var currentAd: HiddenAgentContent? = null
    private var sizeOrNull: AdSize? = null
    /**
     * -1 means no per-view interval was set, so the refreshInterval getter falls back to the
     * global bannerRefreshInterval.
     */
    private var intervalValue = -1
    private var windowVisible = true
    /**
     * Set by RefreshTask instead of loading at once when the size is ADAPTIVE; the hidden branch
     * of updateView consumes it, and onBannerReady clears it.
     */
    private var reloadOnShow = false
    /**
     * Set by loadNextAd and cleared on ready or failure; requestAd uses it to skip a second load
     * while one is running.
     */
    private var loading = false
    /**
     * Seconds left before refresh, lowered by RefreshTask. Below zero means the countdown already
     * ran out, and updateView then requests a new ad instead of posting a job.
     */
    private var refreshCountdown = -1
    open var adListener: BannerListener? = null
    private var mediationManager: ManagerImpl? = null
    /**
     * Set atomically in attachAd on a worker thread and cleared in onBannerReady on the main
     * thread. It covers the window in which a content has been posted but is not yet current.
     */
    private val loadInProgress = AtomicBoolean(false)
    /**
     * False only when the global loadingMode equals 5; otherwise views load on their own after
     * size, manager or visibility changes.
     */
    private var autoloadEnabled: Boolean = (CAS.settings as DefaultSettings).loadingMode != 5

    open var manager: MediationManager?
        get() {
            // The manager is taken lazily from CAS.manager and cached once it is a ManagerImpl.
            // Until then it is null.
            return mediationManager ?: run {
                (CAS.manager as? ManagerImpl)?.also { mediationManager = it }
            }
        }
        set(value) {
            // Any value that is not a ManagerImpl is stored as null. When autoload is on and
            // nothing is held or pending, a new load starts under the new manager.
            if (mediationManager != value) {
                mediationManager = value as? ManagerImpl
                if (!this.isAdBusy() && isAutoloadEnabled()) {
                    if (CoreState.debugMode) {
                        Log.v("CAS", "BannerView$size Try load ad after Mediation manager changed")
                    }
                    requestAd()
                }
            }
        }

    open var size: AdSize
        get() = sizeOrNull ?: AdSize.BANNER
        set(value) {
            // A different size drops the current ad through retryLoad, which reloads only with
            // autoload on. An unchanged size starts a load only if the view is idle.
            val changed = size != value
            sizeOrNull = value
            if (changed) {
                retryLoad(1001, isAutoloadEnabled())
            } else if (!this.isAdBusy() && isAutoloadEnabled()) {
                if (CoreState.debugMode) {
                    Log.v("CAS", "BannerView$size Try load ad after Size changed")
                }
                requestAd()
            }
        }

    open var refreshInterval: Int
        get() {
            // Example: intervalValue -1 falls back to the global setting, while a stored 0 returns
            // 0 and so disables refresh checks that need a value above 0 or of at least 5.
            return intervalValue.takeIf { it >= 0 } ?: (CAS.settings as DefaultSettings).bannerRefreshInterval
        }
        set(seconds) {
            // Values below 6 are stored as 0, so setting 3 gives 0 and setting 30 gives 30 with
            // the countdown restarted at 30. Only an argument of exactly 0 cancels a running job.
            intervalValue = if (seconds < 6) 0 else seconds
            if (seconds == 0) {
                refreshJob?.cancel()
                refreshJob = null
            } else {
                refreshCountdown = intervalValue
            }
        }

    init {
        if (attrs != null) {
            // The size comes from the first attribute of the BannerView styleable; any value other
            // than 1 to 5 leaves sizeOrNull null, so the getter returns BANNER.
            val styled = context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, 0)
            sizeOrNull = when (styled.getInt(0, 0)) {
                1 -> {
                    val displayMetrics = context.resources.displayMetrics
                    // Picks LEADERBOARD only on screens taller than 720dp and at least 728dp wide,
                    // for example 800x1280dp; smaller screens get BANNER.
                    if ((displayMetrics.heightPixels / displayMetrics.density).roundToInt() > 720f
                        && (displayMetrics.widthPixels / displayMetrics.density).roundToInt() >= 728f
                    ) {
                        AdSize.LEADERBOARD
                    } else {
                        AdSize.BANNER
                    }
                }
                2 -> AdSize.BANNER
                3 -> {
                    if (isInEditMode) {
                        AdSize.BANNER
                    } else {
                        // Adaptive size derived from the screen width
                        (context.applicationContext ?: context).resources.displayMetrics.run {
                            // Worked example: 1080px at density 2.75 gives 393dp, and 393 * 2.75 =
                            // 1080.75px is not below 1080. The else branch therefore picks between
                            // the short and long screen sides.
                            val contextWideDp = (widthPixels / density).roundToInt().toFloat()
                            val smartWidthDp = contextWideDp * density
                            val smartHeightDp = if (smartWidthDp < widthPixels) {
                                heightPixels
                            } else {
                                val diffHeight = min(widthPixels, heightPixels)
                                val diffWidth = max(widthPixels, heightPixels)
                                // With a 1080x2400px screen, 1080.75 - 1080 = 0.75 is below (2400
                                // - 1080) / 2 = 660, so the long side 2400 is used as the
                                // reference height.
                                if (smartWidthDp - diffHeight < (diffWidth - diffHeight) / 2) {
                                    diffWidth
                                } else {
                                    diffHeight
                                }
                            }

                            // The height cap is 15% of the reference height in dp, never above 90.
                            // For example, 2400 / 2.75 * 0.15 rounds to 131, so the cap is min(90,
                            // 131) = 90.
                            val minDefaultHeight = (smartHeightDp / density * 0.15f).roundToInt()
                            val maxLeaderboardHeight = min(90, minDefaultHeight)

                            // The width steps scale the standard 320x50, 468x60 and 728x90 ratios.
                            // The result is clamped to the cap and raised to at least 50, so 393dp
                            // gives 393 / 320 * 50 = 61 and the size is 393x61.
                            val height = max(min(when {
                                contextWideDp > 655 ->
                                    (contextWideDp / 728 * 90).roundToInt()
                                contextWideDp > 632 ->
                                    81
                                contextWideDp > 526 ->
                                    (contextWideDp / 468f * 60f).roundToInt()
                                contextWideDp > 432 ->
                                    68
                                else ->
                                    (contextWideDp / 320 * 50).roundToInt()
                            }, maxLeaderboardHeight), 50)

                            AdSize(contextWideDp.roundToInt(), height)
                        }
                    }
                }
                4 -> AdSize.LEADERBOARD
                5 -> AdSize.ADAPTIVE
                else -> null
            }
            // Styled attributes must be recycled after reading.
            styled.recycle()
        }
        // In the layout editor no ad loads; a labelled placeholder of the chosen size, or full
        // display width for adaptive sizes, lets onMeasure size the preview.
        if (isInEditMode) {
            val textView = TextView(context).apply {
                setBackgroundColor(Color.rgb(0, 196, 147))
                setTextColor(Color.BLACK)
                text = "CAS Banner View"
                gravity = Gravity.CENTER
            }
            val adSize = sizeOrNull ?: AdSize.BANNER
            addView(textView,
                if (adSize.isAdaptive) {
                    context.resources.displayMetrics.widthPixels
                } else {
                    adSize.getWidth(context)
                },
                adSize.getHeight(context))
        }
    }

    /**
     * True while an ad is held or an attach posted by attachAd has not yet reached onBannerReady.
     */
    open fun isAdBusy(): Boolean {
        return currentAd != null || loadInProgress.get()
    }

    open fun isAutoloadEnabled(): Boolean {
        return autoloadEnabled
    }

    open fun setAutoloadEnabled(enabled: Boolean) {
        autoloadEnabled = enabled
    }

    /**
     * loadNextAd returns -1 on success, so any non-negative code is routed through onLoadFailed.
     * Only code 1002, returned when no ManagerImpl is available, is also logged.
     */
    open fun loadAd() {
        val error = loadNextAd()
        if (error >= 0) {
            if (error == 1002) {
                Log.w("CAS", "BannerView Load ad ignored because CAS are not initialized yet")
            }
            onLoadFailed(AdError(error))
        }
    }

    /**
     * The failure reaches the listener only when no ad is currently held, posted to the main
     * thread through an AdRunnable that carries only an error.
     */
    fun onLoadFailed(error: AdError) {
        loading = false
        if (currentAd == null) {
            AppExecutors.postOnMain(AdRunnable(error = error))
        }
    }

    /**
     * Stops any pending refresh, marks the view loading and hands the current ad, possibly null,
     * to a manager task on a worker thread; -1 means the task was posted.
     */
    fun loadNextAd(): Int {
        val manager = this.manager as? ManagerImpl ?: return 1002
        refreshJob?.cancel()
        refreshJob = null
        loading = true
        if (CoreState.debugMode) {
            Log.v("CAS", "BannerView$size Load next ad")
        }
        val ad = currentAd
        AppExecutors.postOnWorkerNow(manager.ManagerTask(11, this, ad))
        return -1
    }

    @WorkerThread
    fun attachAd(content: HiddenAgentContent) {
        // getAndSet marks an attach as pending. A LastPageNativeAd arriving while another attach
        // is still pending is dropped, while any other content proceeds.
        if (loadInProgress.getAndSet(true) && content.agent is LastPageNativeAd) {
            return
        }
        // The outgoing ad is unhooked first so that its later load or click events no longer reach
        // this view.
        currentAd?.let {
            it.agent.loadListener = null
            it.callback = null
        }
        content.agent.loadListener = this
        content.callback = this
        // View work must run on the main thread, so readiness is posted there; onBannerReady then
        // clears loadInProgress.
        AppExecutors.postOnMain(Runnable { onBannerReady(content) })
    }

    fun requestAd() {
        // Guards against overlapping loads, since loadNextAd itself does not check the loading
        // flag.
        if (loading) {
            if (CoreState.debugMode) {
                Log.v("CAS", "BannerView$size Already loading")
            }
            return
        }
        loadNextAd()
    }

    @WorkerThread
    fun retryLoad(error: Int, recursive: Boolean) {
        // The held ad is cleared at once, so isAdBusy turns false. Releasing it and the reload or
        // failure report then happen on the main thread in AdRunnable.
        val previousAd = currentAd
        if (previousAd != null) {
            currentAd = null
            AppExecutors.postOnMain(AdRunnable(previousAd, AdError(error), recursive))
        } else if (recursive) {
            if (CoreState.debugMode) {
                Log.v("CAS", "BannerView$size Try load ad after current ad destroyed")
            }
            requestAd()
        }
    }

    @MainThread
    fun onBannerReady(content: HiddenAgentContent) {
        loadInProgress.set(false)
        // A different content replaces the old one, whose view is hidden and released. Re-running
        // with the same content, as AdRunnable does, keeps it.
        if (currentAd != content) {
            currentAd?.run {
                hideView(this@BannerViewImpl)
                release()
            }
            currentAd = content
        }
        loading = false
        reloadOnShow = false
        // Clears the impression bit so the new or reloaded ad counts its impression again, which
        // RefreshTask triggers halfway through the countdown.
        content.stateFlags = content.stateFlags and AbstractAdContent.STATE_IMPRESSION.inv()
        // The countdown restarts only when refresh is enabled; otherwise it keeps its last value.
        if (refreshInterval > 0) {
            refreshCountdown = refreshInterval
            if (CoreState.debugMode) {
                Log.v("CAS", "BannerView$size The ad refresh interval has been reset")
            }
        }
        try {
            // A throwing listener is only logged, so updateView still runs.
            adListener?.onAdLoaded(this as CASBannerView)
        } catch (error: Throwable) {
            Log.e("CAS", "BannerView On Banner ready: $error", error)
        }
        updateView()
    }

    @MainThread
    fun updateView() {
        // When the window or any ancestor is not visible, refresh stops and the ad view is hidden.
        // A flagged reload happens here only when refresh is on and the agent's size is fixed.
        if (!windowVisible || !isShown) {
            // Hidden or invisible for user
            refreshJob?.cancel()
            refreshJob = null

            currentAd?.hideView(this)
            if (!reloadOnShow
                || refreshInterval <= 0 || currentAd?.agent?.adSizeFixed != true
            ) {
                return
            }
            reloadOnShow = false
            if (CoreState.debugMode) {
                Log.v("CAS", "BannerView$size Try load new ad on hidden")
            }
            requestAd()
            return
        }
        val ad = currentAd
        val manager = this.manager
        // With banners disabled in the manager, no view is attached and a new load is started
        // instead.
        if (manager != null && !manager.isAdTypeEnabled(AdType.Banner)) {
            loadNextAd()
            return
        }
        var attachState = false
        if (ad != null) {
            val adView = ad.agent.getAdView()
            if (adView == null) {
                ad.agent.reportFailure("Attached banner view are null")
            } else if (size == ad.agent.adSize) {
                // Already parented here means it is shown already, so only the refresh check below
                // applies. Otherwise the view is moved from any old parent and replaces all
                // current children.
                if (adView.parent != this) {
                    try {
                        (adView.parent as? ViewGroup)?.removeView(adView)
                    } catch (e: Throwable) {
                        ad.agent.reportFailure("Remove banner from parent: $e")
                    }
                    try {
                        removeAllViewsInLayout()
                    } catch (e: Throwable) {
                        ad.agent.reportFailure("Remove all child: $e")
                    }
                    try {
                        adView.visibility = VISIBLE
                        addView(adView)
                        ad.agent.onViewShown()
                        // Shown and tracking callbacks fire only the first time; a re-attach of an
                        // already shown ad only logs.
                        if ((ad.stateFlags and AbstractAdContent.STATE_SHOWN) == AbstractAdContent.STATE_SHOWN) {
                            ad.agent.logMessage("Shown")
                        } else {
                            ad.onShown(ad.agent)
                            ad.trackEvent("TryShow", ad.agent)
                        }
                        attachState = true
                    } catch (e: Throwable) {
                        ad.agent.reportFailure("Attach banner view: $e")
                        loadAd()
                    }
                } else {
                    attachState = true
                }
            } else {
                ad.agent.reportFailure("Size not match with required: $size")
            }
        }
        if (attachState) {
            // Check need refresh current ad
            if (refreshInterval >= 5 && ad!!.agent.adSizeFixed) {
                if (refreshJob?.isActive != true) {
                    // A negative countdown means the previous cycle ended while hidden, so the
                    // next ad is requested at once instead of resuming the countdown.
                    if (refreshCountdown < 0) {
                        if (CoreState.debugMode) {
                            Log.v("CAS", "BannerView$size Refresh job restored but impression already done.")
                        }
                        requestAd()
                    } else {
                        refreshJob = AppExecutors.postOnWorkerDelayed(1000L, refreshTask)
                    }
                }
            } else {
                AppExecutors.postOnMainDelayed(10000L, ContentRunnable(ad!!, 1))
                refreshJob?.cancel()
                refreshJob = null
            }
        } else if (isAutoloadEnabled()) {
            if (CoreState.debugMode) {
                Log.v("CAS", "BannerView$size Try load ad after container view presented but Ad not ready")
            }
            requestAd()
        } else {
            onLoadFailed(AdError(1001))
        }
    }

    public final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // isShown does not reflect window visibility, so the window state is tracked separately
        // for updateView.
        windowVisible = visibility == VISIBLE
        updateView()
    }

    /**
     * Visibility changes of this view or any ancestor re-run updateView, which hides, attaches or
     * reloads as needed.
     */
    public final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateView()
    }

    /**
     * Runs on the main thread in three modes. With an ad, it hides and releases that ad first.
     * With an error, it either reloads or reports the failure. With neither, it re-delivers
     * currentAd to onBannerReady.
     */
    inner class AdRunnable(
        val ad: HiddenAgentContent? = null,
        val error: AdError? = null,
        val reloadOnRun: Boolean = false
    ) : Runnable {
        override fun run() {
            ad?.run {
                hideView(this@BannerViewImpl)
                release()
            }
            if (error != null) {
                if (reloadOnRun) {
                    loadNextAd()
                } else {
                    adListener?.onAdFailedToLoad(this@BannerViewImpl as CASBannerView, error)
                }
            } else currentAd?.let {
                onBannerReady(it)
            }
        }
    }

    /**
     * Returns false when the view is gone, banners are disabled, the ad is lost, the interval is
     * below 5 or the countdown falls below zero, and true in the other cases. Without
     * initialization it returns true without touching anything.
     */
    class RefreshTask(private val reference: WeakReference<BannerViewImpl>) :
        AbstractHandlerTask() {
        override fun invoke(): Boolean {
            val view = reference.get() ?: return false
            if (!CoreState.initialized) {
                return true
            }
            // Check show manager is enabled
            if (view.manager?.isAdTypeEnabled(AdType.Banner) == false) {
                if (CoreState.debugMode) {
                    Log.v("CAS", "BannerView${view.size} Refresh ad job canceled: Banner manager is disabled")
                }
                view.retryLoad(1002, true)
                return false
            }
            val ad = view.currentAd
            if (ad == null) {
                if (CoreState.debugMode) {
                    Log.v("CAS", "BannerView${view.size} Refresh ad job canceled: Banner ad wrapper is lost")
                }
                return false
            }
            // While the agent's isShown flag is set, the countdown is left unchanged.
            return if (ad.agent.isShown.get()) {
                true
            } else if (view.refreshInterval < 5) {
                if (CoreState.debugMode) {
                    Log.v("CAS", "BannerView${view.size} Refresh ad job canceled by user configuration")
                }
                false
            } else {
                view.refreshCountdown -= 1
                // Example with interval 30: the impression is ensured when the countdown reaches
                // 15. The next ad is requested after the run that takes it from 0 to -1.
                if (view.refreshCountdown == view.refreshInterval / 2) {
                    ad.ensureImpression(ad.agent)
                }
                if (view.refreshCountdown < 0) {
                    // For ADAPTIVE sizes the reload is only flagged; updateView performs it when
                    // the view is next hidden.
                    if (view.size == AdSize.ADAPTIVE) {
                        view.reloadOnShow = true
                    } else {
                        view.requestAd()
                    }
                    false
                } else true
            }
        }
    }

    // region MediationAdListener
    override fun onAdReceived(ad: AdAgent) {
        adListener?.onAdReceived(this as CASBannerView, ad)
    }

    /**
     * Show, show-failure, close and complete events need no handling in this view, so these four
     * bodies are empty.
     */
    @MainThread
    override fun onShown(ad: AdAgent) {
    }

    @MainThread
    override fun onShowFailed(message: String) {
    }

    @MainThread
    override fun onClosed() {
    }

    @MainThread
    override fun onComplete() {
    }

    override fun onAgentLoaded(ad: MediationAd) {
        // Only a reload of the currently held agent counts; AdRunnable with no arguments re-runs
        // onBannerReady for it on the main thread.
        if (ad == currentAd?.agent) {
            AppExecutors.postOnMain(AdRunnable())
        }
    }

    override fun onAgentFailedToLoad(ad: MediationAd) {
        loading = false
        ad.logMessage("The ad has ended, the next ad is loading.")
        ad.loadListener = null
        // The failed ad is dropped, and a new one is loaded only when autoload is on.
        retryLoad(1001, isAutoloadEnabled())
    }

    override fun onClicked() {
        adListener?.onAdClicked(this as CASBannerView)
    }
    // endregion

    // region ViewGroup
    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Only the first child is laid out; a missing or GONE child leaves the container empty.
        val aView = getChildAt(0)
        if (aView == null || aView.visibility == GONE) {
            return
        }
        val pWidth = aView.measuredWidth
        val pHeight = aView.measuredHeight

        // Vertical centring adds half of the spare height, ignoring bottom padding, to the top
        // padding; BOTTOM aligns the child against the bottom padding.
        val vPos = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> bottom - top - paddingBottom - pHeight
            Gravity.CENTER_VERTICAL -> paddingTop + (max(0, bottom - top - pHeight)) / 2
            else -> paddingTop
        }

        var hPos = paddingLeft
        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            // Example: a 1080px container with no padding and a 960px child gives hPos = 60. RIGHT
            // ignores padding and puts the child flush with the right edge.
            Gravity.CENTER_HORIZONTAL -> hPos += (max(0,
                right - left - hPos - paddingRight - pWidth
            )) / 2
            Gravity.RIGHT -> hPos = right - left - pWidth
        }

        aView.layout(hPos, vPos, hPos + pWidth, vPos + pHeight)
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height: Int
        var width: Int
        val child = getChildAt(0)
        if (child != null && child.visibility != GONE) {
            // With a visible child, the container wraps it. Otherwise it reserves the AdSize
            // dimensions, so space is held before an ad arrives.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            width = child.measuredWidth
            height = child.measuredHeight
        } else {
            val adSize = this.size
            height = adSize.getHeight(context)
            width = adSize.getWidth(context)
        }
        // Minimum sizes are applied first, then resolveSize fits the result to the parent's
        // measure specs.
        height = max(height, suggestedMinimumHeight)
        width = max(width, suggestedMinimumWidth)
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec))
    }
    // endregion

    companion object {
        const val INITIAL_STATE = 0
    }
}
