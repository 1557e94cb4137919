package com.cleversolutions.adapters.inmobi

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.MainThread
import com.cleversolutions.ads.mediation.ViewAdBase
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import com.inmobi.sdk.InMobiSdk

class InMobiBannerAgent(
    val placementId: Long,
    biddingUnit: InMobiBiddingUnit?
) : ViewAdBase(true), InMobiBiddingUnit.BiddingAgent {

    val listener = BannerListener(biddingUnit)
    var banner: InMobiBanner? = null
    var bannerLayout: FrameLayout? = null
    override var creativeId: String? = null

    override fun getVersion(): String = InMobiSdk.getVersion()

    // Загрузка баннера: через предзагрузку, если агент участвует в торгах
    override fun onPrepare() {
        // The existing banner is reused. A new one is created only on first use or after dispose()
        // cleared it.
        val adView = banner ?: createBanner(activity)
        // owner is non-null only when a bidding unit was passed to the constructor. In that case
        // the preloaded ad is loaded; otherwise a plain load runs.
        if (listener.owner != null) adView.preloadManager.load()
        else adView.load(activity)
    }

    /**
     * Создание и инициализация нового баннера платформы.
     * Баннер помещается в FrameLayout с теми же параметрами размещения.
     */
    @MainThread
    fun createBanner(activity: Activity): InMobiBanner {
        try {
            // A failure to destroy the previous banner is logged, and creation continues.
            banner?.destroy()
        } catch (e: Throwable) {
            logMessage("Destroy error: $e")
        }

        val adView = InMobiBanner(activity, placementId)
        // Auto refresh is off, so each new ad comes only from an explicit load.
        adView.setEnableAutoRefresh(false)
        adView.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        adView.setListener(listener)
        adView.setExtras(buildExtras(this))
        val size = createLayoutParams()
        // The banner and its FrameLayout wrapper take the same size object, so the wrapper matches
        // the banner.
        adView.layoutParams = size

        // The wrapper uses the application context, while the banner itself uses the activity.
        val layout = FrameLayout(activity.applicationContext)
        layout.layoutParams = RelativeLayout.LayoutParams(size)
        layout.addView(adView)

        banner = adView
        bannerLayout = layout
        return adView
    }

    /** Получение view платформы для отображения на сцене */
    override fun getAdView(): View? = bannerLayout

    override fun doLoad() {
        postSetup()
    }

    // Очищаем ссылки
    override fun dispose() {
        super.dispose()
        // References are only cleared here; destroy is not called. The next createBanner then has
        // no previous banner to destroy.
        bannerLayout = null
        banner = null
    }

    // Предзагрузка рекламы для торгов
    override fun preload(context: Context, biddingUnit: InMobiBiddingUnit) {
        val adView = banner ?: createBanner(activity)
        adView.preloadManager.preload()
    }

    inner class BannerListener(val owner: InMobiBiddingUnit?) : BannerAdEventListener() {

        // Событие нажатия на рекламу
        override fun onAdClicked(ad: InMobiBanner, map: Map<Any, Any>) {
            this@InMobiBannerAgent.onAdClicked()
        }

        // Ошибка получения ставки, передаём в юнит торгов
        override fun onAdFetchFailed(
            ad: InMobiBanner,
            status: InMobiAdRequestStatus,
        ) = owner?.onBidFailed(this@InMobiBannerAgent, status) ?: Unit

        // Ставка получена, передаём в юнит торгов
        override fun onAdFetchSuccessful(ad: InMobiBanner, metaInfo: AdMetaInfo) =
            owner?.onBidSuccess(this@InMobiBannerAgent, metaInfo) ?: Unit

        // Ошибка загрузки рекламы
        override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
            val error = status.toAdError()
            // A null status maps to code 3, "No Fill".
            postAction(error.filters as String, error.maxDepth)
        }

        // Успешная загрузка, сохраняем идентификатор креатива
        override fun onAdLoadSucceeded(ad: InMobiBanner, metaInfo: AdMetaInfo) {
            // creativeId is stored before onAdLoaded, so the creativeId getter already returns it during that
            // callback.
            creativeId = metaInfo.creativeID
            this@InMobiBannerAgent.onAdLoaded()
        }
    }
}
