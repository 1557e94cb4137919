package com.cleversolutions.adapters.inmobi

import android.content.Context
import androidx.annotation.MainThread
import com.applovin.exoplayer2.m.SwitchRunnable
import com.cleversolutions.ads.bidding.BidAgent
import com.cleversolutions.ads.mediation.MediationAd
import com.cleversolutions.ads.mediation.NetInfo
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.bidding.BidRequestBuilder
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

class InMobiBiddingUnit(
    adType: Int,
    info: NetInfo,
    val placementId: Long
) : BidAgent(adType, info) {

    // Имя сети для вывода в логах и при ошибках
    override var agentName: String = "InMobi"

    /**
     * Throws NullPointerException if agent is not set.
     */
    override fun createAgent(): MediationAd = agent!!

    // Создание агента для типа рекламы и запуск его предзагрузки
    override fun requestBid(request: BidRequestBuilder) {
        // adType 1 selects the banner agent; every other value selects interstitial.
        val agent: MediationAd = if (adType == 1) InMobiBannerAgent(placementId, this)
        else InMobiInterstitialAgent(placementId, this)
        // manager must be non-null here, or the !! throws.
        attachAgent(agent, manager!!)
        val context = request.context
        // The preload runs as case 1 of SwitchRunnable. Errors it throws are posted back with this
        // unit.
        AppExecutors.postOnMain(SwitchRunnable(this, context, 1))
    }

    // Событие ошибки при получении ставки
    fun onBidFailed(source: MediationAd, status: InMobiAdRequestStatus?) {
        // Callbacks from any agent other than the current agent are dropped, including late ones from
        // a replaced agent.
        if (agent != source) return
        AppExecutors.workerHandler.post(MultiTaskRunnable(this, null, status, 0))
    }

    // Событие получения ответа от платформы на запрос ставки
    fun onBidSuccess(source: MediationAd, metaInfo: AdMetaInfo?) {
        if (agent != source) return
        // Success is wrapped in a NO_ERROR status, so both outcomes go through MultiTaskRunnable.
        val status = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR)
        AppExecutors.workerHandler.post(MultiTaskRunnable(this, metaInfo, status, 0))
    }

    fun interface BiddingAgent {
        // Предзагрузка рекламы через платформу InMobi
        @MainThread
        fun preload(context: Context, biddingUnit: InMobiBiddingUnit)
    }
}
