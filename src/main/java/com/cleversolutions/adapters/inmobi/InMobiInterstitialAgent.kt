package com.cleversolutions.adapters.inmobi

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import com.cleversolutions.ads.mediation.MediationAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk

class InMobiInterstitialAgent(
    val placementId: Long,
    biddingUnit: InMobiBiddingUnit?
) : MediationAd(), InMobiBiddingUnit.BiddingAgent {

    val listener = InterstitialListener(biddingUnit)
    var interstitial: InMobiInterstitial? = null
    override var creativeId: String? = null

    override fun getVersion(): String = InMobiSdk.getVersion()

    // Загрузка рекламы: через предзагрузку, если агент участвует в торгах
    override fun onPrepare() {
        // Reuses the existing interstitial; one is created only when none is held.
        val ad = interstitial ?: createInterstitial(activity)
        if (listener.owner != null) ad.preloadManager.load()
        else ad.load()
    }

    override fun doLoad() {
        postSetup()
    }

    /** Показ загруженной рекламы */
    override fun doShow() {
        val ad = interstitial
        // A missing or not-ready ad is never shown; "Ad not ready" is passed to showFailed instead.
        if (ad == null || !ad.isReady()) showFailed("Ad not ready")
        else ad.show()
    }

    @MainThread
    fun createInterstitial(activity: Activity): InMobiInterstitial {
        // The listener is bound at construction, so load, fetch and display callbacks all reach
        // this agent.
        val ad = InMobiInterstitial(activity, placementId, listener)
        ad.setExtras(buildExtras(this))

        interstitial = ad
        return ad
    }

    // Очищаем ссылки
    override fun dispose() {
        super.dispose()
        // The reference is only cleared. After this, isReady() returns false.
        interstitial = null
    }

    override fun isCacheable(): Boolean = false

    override fun isReady(): Boolean {
        // True only while an interstitial object exists, on top of the base check.
        return super.isReady() && interstitial != null
    }

    // Предзагрузка рекламы для торгов
    override fun preload(context: Context, biddingUnit: InMobiBiddingUnit) {
        // Uses the given context when it is an Activity, otherwise falls back to activity.
        val ad = interstitial ?: createInterstitial(context as? Activity ?: activity)
        ad.preloadManager.preload()
    }

    inner class InterstitialListener(val owner: InMobiBiddingUnit?) : InterstitialAdEventListener() {

        // Событие нажатия на рекламу
        override fun onAdClicked(ad: InMobiInterstitial, map: Map<Any, Any>) {
            this@InMobiInterstitialAgent.onAdClicked()
        }

        // Событие закрытия рекламы
        override fun onAdDismissed(ad: InMobiInterstitial) = scheduleClosed()

        // Ошибка показа рекламы
        override fun onAdDisplayFailed(ad: InMobiInterstitial) = showFailed("Internal")

        // Событие отображения рекламы
        override fun onAdDisplayed(ad: InMobiInterstitial, metaInfo: AdMetaInfo) {
            this@InMobiInterstitialAgent.onAdShown()
        }

        // Ошибка получения ставки, передаём в юнит торгов
        override fun onAdFetchFailed(
            ad: InMobiInterstitial,
            status: InMobiAdRequestStatus,
        ) = owner?.onBidFailed(this@InMobiInterstitialAgent, status) ?: Unit


        // Ставка получена, передаём в юнит торгов
        override fun onAdFetchSuccessful(ad: InMobiInterstitial, metaInfo: AdMetaInfo) =
            owner?.onBidSuccess(this@InMobiInterstitialAgent, metaInfo) ?: Unit

        // Ошибка загрузки рекламы
        override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
            val error = status.toAdError()
            postAction(error.filters as String, error.maxDepth)
        }

        // Успешная загрузка, сохраняем идентификатор креатива
        override fun onAdLoadSucceeded(ad: InMobiInterstitial, metaInfo: AdMetaInfo) {
            // creativeId is stored before onAdLoaded, so the creativeId getter already returns it during that
            // callback.
            creativeId = metaInfo.creativeID
            this@InMobiInterstitialAgent.onAdLoaded()
        }

        // Событие получения вознаграждения
        override fun onRewardsUnlocked(ad: InMobiInterstitial, map: Map<Any, Any>) =
            setContentFlag()
    }
}
