package com.cleversolutions.adapters.inmobi

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import com.cleversolutions.ads.mediation.g
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.sdk.InMobiSdk

class InMobiInterstitialAgent(
    val placementId: Long,
    biddingUnit: InMobiBiddingUnit?
) : g(), InMobiBiddingUnit.BiddingAgent {

    val listener = InterstitialListener(biddingUnit)
    var interstitial: InMobiInterstitial? = null
    var creativeId: String? = null

    override fun m(): String = InMobiSdk.getVersion()

    // Загрузка рекламы: через предзагрузку, если агент участвует в торгах
    override fun Q() {
        // Reuses the existing interstitial; one is created only when none is held.
        val ad = interstitial ?: createInterstitial(B())
        if (listener.owner != null) ad.preloadManager.load()
        else ad.load()
    }

    override fun S() {
        T()
    }

    /** Показ загруженной рекламы */
    override fun X() {
        val ad = interstitial
        // A missing or not-ready ad is never shown; "Ad not ready" is passed to Y instead.
        if (ad == null || !ad.isReady()) Y("Ad not ready")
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
    override fun A() {
        super.A()
        // The reference is only cleared. After this, o() returns false.
        interstitial = null
    }

    override fun G(): Boolean = false

    override fun o(): Boolean {
        // True only while an interstitial object exists, on top of the base check.
        return super.o() && interstitial != null
    }

    override fun g(): String? {
        return creativeId
    }

    // Предзагрузка рекламы для торгов
    override fun preload2(context: Context, biddingUnit: InMobiBiddingUnit) {
        // Uses the given context when it is an Activity, otherwise falls back to B().
        val ad = interstitial ?: createInterstitial(context as? Activity ?: B())
        ad.preloadManager.preload()
    }

    inner class InterstitialListener(val owner: InMobiBiddingUnit?) : InterstitialAdEventListener() {

        // Событие нажатия на рекламу
        override fun onAdClicked(ad: InMobiInterstitial, map: Map<Any, Any>) {
            this@InMobiInterstitialAgent.onAdClicked()
        }

        // Событие закрытия рекламы
        override fun onAdDismissed(ad: InMobiInterstitial) = J()

        // Ошибка показа рекламы
        override fun onAdDisplayFailed(ad: InMobiInterstitial) = Y("Internal")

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
            M(error.d as String, error.c)
        }

        // Успешная загрузка, сохраняем идентификатор креатива
        override fun onAdLoadSucceeded(ad: InMobiInterstitial, metaInfo: AdMetaInfo) {
            // creativeId is stored before onAdLoaded, so g() already returns it during that
            // callback.
            creativeId = metaInfo.creativeID
            this@InMobiInterstitialAgent.onAdLoaded()
        }

        // Событие получения вознаграждения
        override fun onRewardsUnlocked(ad: InMobiInterstitial, map: Map<Any, Any>) =
            K()
    }
}
